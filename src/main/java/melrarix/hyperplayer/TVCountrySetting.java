/*
 * Holds fixed frequency tables for digital TV channels and ties each table to country entries made
 * of a numeric code and a display name. Each table is a flat int array: one leading value
 * (labelled band in the comments), then pairs of bandwidth in MHz and frequency in kHz, so the
 * k-th channel's bandwidth is at index 1 + 2k and its frequency at 2 + 2k. Country entries are
 * built once by static initializers and hold a reference to one shared table, not a copy, so many
 * entries point at the same array. The entries are grouped into five lists: dvbt_settings_lite,
 * dvbt_settings, cmmb_settings, atsc_settings and isdb_settings. No list is sorted in a way that
 * allows a binary search by code.
 */
package melrarix.hyperplayer;

/**
 * Instances are plain data with package-private, non-final fields and no methods beyond the
 * constructor; all the static tables and lists below are built when the class is first
 * initialized.
 */
public class TVCountrySetting {	
    /**
     * In the shown entries this matches the international telephone prefix (44 United Kingdom, 86
     * China). It is not unique: 7 is shared by Russia and five others, 41 by Liechtenstein and
     * Switzerland, and 590 by French Antilles on F_DTV_6M and Guadeloupe on F_DTV_8M. So a lookup
     * by code alone cannot tell such entries apart, and for 590 it cannot even pick a single
     * table.
     */
    int country_code; 
    /**
     * Holds the table array itself, because the constructor assigns the reference. Writing into it
     * through one entry changes the channels of every entry sharing that table. The length is
     * always odd: F_DTV_8M has 1 + 55 * 2 = 111 ints.
     */
    int[] dtv_config;
    /**
     * Display text. Together with the code, it separates entries that share a code. The same code
     * can carry different text in different lists: 389 is the short form in dvbt_settings_lite and
     * the long form in dvbt_settings.
     */
    String country_name;
    
    /**
     * Package-private, so entries can only be created from this package. It performs no checks: a
     * null table, or one without the leading-value-plus-pairs layout, is stored as given and only
     * shows up when read.
     */
    TVCountrySetting(int country_code, int[] dtv_config, String country_name)
    {
    	this.country_code = country_code;
    	this.dtv_config = dtv_config;
    	this.country_name = country_name;    	
    }

	/**
	 * The tables are declared above the country lists because static fields initialize in textual
	 * order, and using one by simple name before its declaration would not compile. This one has 6
	 * VHF pairs, 178750 to 218750 kHz, then 49 UHF pairs, 474000 to 858000, where (858000 -
	 * 474000) / 8000 + 1 = 49. Every pair is marked 8 and steps by 8000, giving 55 pairs in all.
	 */
	static int[] F_DTV_8M = new int[]{
        1,8,  178750,  8,  186750,  8,  194750,  8,  202750,  8,  210750,  8,  218750,  /* VHF Band-3 */
        8,  474000,  8,  482000,  8,  490000,  8,  498000,  8,  506000,  8,  514000,  /* UHF Band-4 */
        8,  522000,  8,  530000,  8,  538000,  8,  546000,  8,  554000,  8,  562000,  /* UHF Band-4 */
        8,  570000,  8,  578000,  8,  586000,  8,  594000,  8,  602000,  8,  610000,  /* UHF Band-4 */
        8,  618000,  8,  626000,  8,  634000,  8,  642000,  8,  650000,  8,  658000,  /* UHF Band-5 */
        8,  666000,  8,  674000,  8,  682000,  8,  690000,  8,  698000,  8,  706000,  /* UHF Band-5 */
        8,  714000,  8,  722000,  8,  730000,  8,  738000,  8,  746000,  8,  754000,  /* UHF Band-5 */
        8,  762000,  8,  770000,  8,  778000,  8,  786000,  8,  794000,  8,  802000,  /* UHF Band-5 */
        8,  810000,  8,  818000,  8,  826000,  8,  834000,  8,  842000,  8,  850000,  /* UHF Band-5 */
        8,  858000                                                                     /* UHF Band-5 */
	};
	/**
	 * Bandwidths are mixed within one table. The first 8 pairs, 177500 to 226500 kHz in 7000
	 * steps, carry 7; the same 49 UHF pairs as F_DTV_8M follow and carry 8. Because of this, the
	 * width is stored per pair, and a reader must use each pair's own value rather than one width
	 * for the table. Total: 57 pairs, 115 ints.
	 */
	static int[] F_DTV_7_8M = new int[]{
		//band, bandwidth, frequency(KHz)
	        1,7,  177500,  7,  184500,  7,  191500,  7,  198500,  7,  205500,  7,  212500,  7,  219500,  /* VHF Band-3 */
	        7,  226500,                                                                              /* VHF Band-3 */
	        8,  474000,  8,  482000,  8,  490000,  8,  498000,  8,  506000,  8,  514000,  /* UHF Band-4 */
	        8,  522000,  8,  530000,  8,  538000,  8,  546000,  8,  554000,  8,  562000,  /* UHF Band-4 */
	        8,  570000,  8,  578000,  8,  586000,  8,  594000,  8,  602000,  8,  610000,  /* UHF Band-4 */
	        8,  618000,  8,  626000,  8,  634000,  8,  642000,  8,  650000,  8,  658000,  /* UHF Band-5 */
	        8,  666000,  8,  674000,  8,  682000,  8,  690000,  8,  698000,  8,  706000,  /* UHF Band-5 */
	        8,  714000,  8,  722000,  8,  730000,  8,  738000,  8,  746000,  8,  754000,  /* UHF Band-5 */
	        8,  762000,  8,  770000,  8,  778000,  8,  786000,  8,  794000,  8,  802000,  /* UHF Band-5 */
	        8,  810000,  8,  818000,  8,  826000,  8,  834000,  8,  842000,  8,  850000,  /* UHF Band-5 */
	        8,  858000                                                                     /* UHF Band-5 */
		};
	/**
	 * Every pair is marked 7. It has the same 8 VHF pairs as F_DTV_7_8M, then 42 UHF pairs from
	 * 529500 to 816500 kHz, since (816500 - 529500) / 7000 + 1 = 42, giving 50 pairs in all. Its
	 * UHF run starts at 529500 instead of the 474000 used by the 8 MHz tables, so the two kinds of
	 * table cover different ranges.
	 */
	static int[] F_DTV_7M = new int[]{
		//band, bandwidth, frequency(KHz)
				1, 7, 177500, 7, 184500, 7, 191500, 7, 198500, 7, 205500, 7, 212500, 7, 219500,7, 226500,//VHF Band-3
      7, 529500, 7, 536500, 7, 543500, 7, 550500, 7, 557500, 7, 564500, 7, 571500, 7, 578500, 7, 585500, //UHF Band-4
      7, 592500, 7, 599500, 7, 606500, 7, 613500, 7, 620500, 7, 627500, 7, 634500, 7, 641500, 7, 648500,
      7, 655500, 7, 662500, 7, 669500, 7, 676500, 7, 683500, 7, 690500, 7, 697500, 7, 704500, 7, 711500,
      7, 718500, 7, 725500, 7, 732500, 7, 739500, 7, 746500, 7, 753500, 7, 760500, 7, 767500, 7, 774500, //UHF Band-5
      7, 781500, 7, 788500, 7, 795500, 7, 802500, 7, 809500, 7, 816500
	};
	
	/**
	 * Has 56 pairs of width 6, from 473143 to 803143 kHz, where (803143 - 473143) / 6000 + 1 = 56,
	 * and no VHF section. Each frequency is 143 kHz above the matching F_DTV_6M entry, so the two
	 * tables give different values across their shared range. Its leading value is 6, where
	 * F_DTV_8M, F_DTV_7_8M, F_DTV_7M and F_DTV_6M open with 1.
	 */
	static int[] F_ISDB_6M = new int[]{
		//band, bandwidth, frequency(KHz)
	        /*UHF  */
	        6,6, 473143, 6, 479143, 6, 485143, 6, 491143, 6, 497143, 6, 503143, 6, 509143, 6, 515143,
	        6, 521143, 6, 527143, 6, 533143, 6, 539143, 6, 545143, 6, 551143, 6, 557143, 6, 563143,
	        6, 569143, 6, 575143, 6, 581143, 6, 587143, 6, 593143, 6, 599143, 6, 605143, 6, 611143,
	        6, 617143, 6, 623143, 6, 629143, 6, 635143, 6, 641143, 6, 647143, 6, 653143, 6, 659143,
	        6, 665143, 6, 671143, 6, 677143, 6, 683143, 6, 689143, 6, 695143, 6, 701143, 6, 707143,
	        6, 713143, 6, 719143, 6, 725143, 6, 731143, 6, 737143, 6, 743143, 6, 749143, 6, 755143,
	        6, 761143, 6, 767143, 6, 773143, 6, 779143, 6, 785143, 6, 791143, 6, 797143, 6, 803143
		};
	
	/**
	 * Has 7 VHF pairs from 177000 to 213000 kHz and 70 UHF pairs from 473000 to 887000, where
	 * (887000 - 473000) / 6000 + 1 = 70, all marked 6. At 77 pairs it is the longest table here,
	 * and its top entry lies above the 858000 ceiling of the 8 MHz tables. Most dvbt_settings
	 * entries that are not on 7 or 8 MHz tables point here.
	 */
	static int[] F_DTV_6M = new int[]{
		//band, bandwidth, frequency(KHz)
	        /*VHF  */
	        1,6,  177000,  6,  183000,  6,  189000,  6,  195000,  6,  201000,  6,  207000,  6,  213000,/* VHF Band-3 */
	        /*UHF  */
	        6, 473000, 6, 479000, 6, 485000, 6, 491000, 6, 497000, 6, 503000, 6, 509000, 6, 515000,
	        6, 521000, 6, 527000, 6, 533000, 6, 539000, 6, 545000, 6, 551000, 6, 557000, 6, 563000,
	        6, 569000, 6, 575000, 6, 581000, 6, 587000, 6, 593000, 6, 599000, 6, 605000, 6, 611000,
	        6, 617000, 6, 623000, 6, 629000, 6, 635000, 6, 641000, 6, 647000, 6, 653000, 6, 659000,
	        6, 665000, 6, 671000, 6, 677000, 6, 683000, 6, 689000, 6, 695000, 6, 701000, 6, 707000,
	        6, 713000, 6, 719000, 6, 725000, 6, 731000, 6, 737000, 6, 743000, 6, 749000, 6, 755000,
	        6, 761000, 6, 767000, 6, 773000, 6, 779000, 6, 785000, 6, 791000, 6, 797000, 6, 803000,
	        6, 809000, 6, 815000, 6, 821000, 6, 827000, 6, 833000, 6, 839000, 6, 845000, 6, 851000,
	        6, 857000, 6, 863000, 6, 869000, 6, 875000, 6, 881000, 6, 887000
	    };
	/**
	 * Opens with 5 low pairs from 57000 to 85000 kHz whose spacing is uneven: 69000 jumps to
	 * 79000, a 10000 step, while the rest step by 6000. So the frequencies cannot be rebuilt from
	 * a start value and an index. The same 7 VHF pairs as F_DTV_6M follow, then 56 UHF pairs up to
	 * 803000, for 68 pairs in all. Its leading value is 4.
	 */
	static int[] F_ATSC_6 = new int[]{
		//band, bandwidth, frequency(KHz)
        4,6, 57000, 6, 63000, 6, 69000, 6, 79000, 6, 85000,
        /* VHF Band-3 */
        6, 177000, 6, 183000, 6, 189000, 6, 195000, 6, 201000, 6, 207000, 6, 213000,
        /* UHF */
        6, 473000, 6, 479000, 6, 485000, 6, 491000, 6, 497000, 6, 503000, 6, 509000, 6, 515000,
        6, 521000, 6, 527000, 6, 533000, 6, 539000, 6, 545000, 6, 551000, 6, 557000, 6, 563000,
        6, 569000, 6, 575000, 6, 581000, 6, 587000, 6, 593000, 6, 599000, 6, 605000, 6, 611000,
        6, 617000, 6, 623000, 6, 629000, 6, 635000, 6, 641000, 6, 647000, 6, 653000, 6, 659000,
        6, 665000, 6, 671000, 6, 677000, 6, 683000, 6, 689000, 6, 695000, 6, 701000, 6, 707000,
        6, 713000, 6, 719000, 6, 725000, 6, 731000, 6, 737000, 6, 743000, 6, 749000, 6, 755000,
        6, 761000, 6, 767000, 6, 773000, 6, 779000, 6, 785000, 6, 791000, 6, 797000, 6, 803000
	};
	/**
	 * Has 36 pairs of width 8 in two runs: 474000 to 562000 kHz (12 pairs) and 610000 to 794000
	 * (24 pairs). There are no entries from 570000 through 602000, so walking this table never
	 * touches that range. There is no VHF section, and the leading value is 8.
	 */
	static int[] F_CMMB_8M = new int[]{
		 //band, bandwidth, frequency(KHz)
		  8,8, 474000, 8, 482000, 8, 490000, 8, 498000, 8, 506000, 8, 514000, /* UHF Band-4 */
	        8, 522000, 8, 530000, 8, 538000, 8, 546000, 8, 554000, 8, 562000, /* UHF Band-4 */
	        8, 610000, 8, 618000, 8, 626000, 8, 634000, 8, 642000, 8, 650000, /* UHF Band-5 */
	        8, 658000, 8, 666000, 8, 674000, 8, 682000, 8, 690000, 8, 698000, /* UHF Band-5 */
	        8, 706000, 8, 714000, 8, 722000, 8, 730000, 8, 738000, 8, 746000, /* UHF Band-5 */
	        8, 754000, 8, 762000, 8, 770000, 8, 778000, 8, 786000, 8, 794000  /* UHF Band-5 */

	};
	
	/**
	 * Has 55 entries sorted by name. It is a subset of dvbt_settings: each country here has the
	 * same code and the same table object there, and only the 389 name text differs. The entries
	 * are separate objects from those in dvbt_settings, so changing a code or name in one list
	 * does not affect the other, although both share the table arrays.
	 */
	static TVCountrySetting[] dvbt_settings_lite = new TVCountrySetting[] {  
		new TVCountrySetting(355, F_DTV_7_8M, "Albania"),
		new TVCountrySetting(376, F_DTV_6M, "Andorra"),
		new TVCountrySetting(374, F_DTV_8M, "Armenia"),
		new TVCountrySetting(61,  F_DTV_7M, "Australia"),
		new TVCountrySetting(43,  F_DTV_7_8M, "Austria"),
		new TVCountrySetting(994, F_DTV_8M, "Azerbaijan"),
		new TVCountrySetting(375, F_DTV_8M, "Belarus"),
		new TVCountrySetting(32,  F_DTV_7_8M, "Belgium"),
		new TVCountrySetting(387, F_DTV_7_8M, "Bosnia and Herzegovina"),
		new TVCountrySetting(359, F_DTV_8M, "Bulgaria"),
		new TVCountrySetting(86,  F_DTV_8M, "China"),
		new TVCountrySetting(385, F_DTV_7_8M, "Croatia"),
		new TVCountrySetting(420, F_DTV_8M, "Czech Republic"),
		new TVCountrySetting(45,  F_DTV_7_8M, "Denmark"),
		new TVCountrySetting(372, F_DTV_6M, "Estonia"),
		new TVCountrySetting(389, F_DTV_7_8M, "F.Y.R.O.M."),
		new TVCountrySetting(358, F_DTV_7_8M, "Finland"),
		new TVCountrySetting(33,  F_DTV_8M, "France"),
		new TVCountrySetting(995, F_DTV_8M, "Georgia"),
		new TVCountrySetting(49,  F_DTV_7_8M, "Germany"),
		new TVCountrySetting(350, F_DTV_7_8M, "Gibraltar"),
		new TVCountrySetting(30,  F_DTV_7_8M, "Greece"),
		new TVCountrySetting(36,  F_DTV_8M, "Hungary"),
		new TVCountrySetting(354, F_DTV_7_8M, "Iceland"),
		new TVCountrySetting(353, F_DTV_8M, "Ireland"),
		new TVCountrySetting(39,  F_DTV_7_8M, "Italy"),
		new TVCountrySetting(7, F_DTV_8M, "Kazakhstan"),
		new TVCountrySetting(7, F_DTV_8M, "Kyrgyzstan"),
		new TVCountrySetting(371, F_DTV_6M, "Latvia"),
		new TVCountrySetting(41,  F_DTV_7_8M, "Liechtenstein"),
		new TVCountrySetting(370, F_DTV_6M, "Lithuania"),
		new TVCountrySetting(352, F_DTV_7_8M, "Luxembourg"),
		new TVCountrySetting(356, F_DTV_7_8M, "Malta"),
		new TVCountrySetting(373, F_DTV_8M, "Moldova"),
		new TVCountrySetting(377, F_DTV_7_8M, "Monaco"),
		new TVCountrySetting(31,  F_DTV_7_8M, "Netherlands"),
		new TVCountrySetting(47,  F_DTV_7_8M, "Norway"),
		new TVCountrySetting(48,  F_DTV_8M, "Poland"),
		new TVCountrySetting(351, F_DTV_7_8M, "Portugal"),
		new TVCountrySetting(40,  F_DTV_8M, "Romania"),
		new TVCountrySetting(7,   F_DTV_8M, "Russia"),
		new TVCountrySetting(378, F_DTV_7_8M, "San Marino"),
		new TVCountrySetting(381, F_DTV_7_8M, "Serbia and Montenegro"),
		new TVCountrySetting(421, F_DTV_7_8M, "Slovak Republic"),
		new TVCountrySetting(386, F_DTV_7_8M, "Slovenia"),
		new TVCountrySetting(34,  F_DTV_7_8M, "Spain"),
		new TVCountrySetting(46,  F_DTV_7_8M, "Sweden"),
		new TVCountrySetting(41,  F_DTV_7_8M, "Switzerland"),
		new TVCountrySetting(886, F_DTV_6M, "Taiwan"),		
		new TVCountrySetting(7,   F_DTV_8M, "Tajikistan"),
		new TVCountrySetting(7,   F_DTV_8M, "Turkmenistan"),
		new TVCountrySetting(380, F_DTV_8M, "Ukraine"),
		new TVCountrySetting(44,  F_DTV_8M, "United Kingdom"),
		new TVCountrySetting(7,   F_DTV_8M, "Uzbekistan"),
		new TVCountrySetting(39,  F_DTV_7_8M, "Vatican City")
	};
	/**
	 * Grouped by table rather than by name: the F_DTV_6M entries first, then F_DTV_7_8M, F_DTV_7M
	 * and F_DTV_8M, as the inline comments mark. Each group is ordered by the code's digits read
	 * as text, so 509 Haiti precedes 53 Cuba, and 880 Bangladesh precedes 91 India. Duplicate
	 * codes sit next to each other within a group, except 590, which appears once in the 6 MHz
	 * group and once in the 8 MHz group. When adding a country, put it in the group of its table
	 * to keep this layout.
	 */
	static TVCountrySetting[] dvbt_settings = new TVCountrySetting[] {
		new TVCountrySetting(1, F_DTV_6M,"Anguilla"),
		new TVCountrySetting(1, F_DTV_6M,"Antigua"),
		new TVCountrySetting(1, F_DTV_6M,"Barbados"),
		new TVCountrySetting(1, F_DTV_6M,"Barbuda"),
		new TVCountrySetting(1, F_DTV_6M,"Cayman Islands"),
		new TVCountrySetting(1, F_DTV_6M,"Dominica"),
		new TVCountrySetting(1, F_DTV_6M,"Grenada"),
		new TVCountrySetting(1, F_DTV_6M,"Jamaica"),
		new TVCountrySetting(1, F_DTV_6M,"Montserrat"),
		new TVCountrySetting(1, F_DTV_6M,"Nevis"),
		new TVCountrySetting(1, F_DTV_6M,"Saint Lucia"),
		new TVCountrySetting(1, F_DTV_6M,"St. Kitts"),
		new TVCountrySetting(1, F_DTV_6M,"St. Vincent and the Grenadines"),
		new TVCountrySetting(1, F_DTV_6M,"Trinidad and Tobago"),
		new TVCountrySetting(1, F_DTV_6M,"Turks and Caicos Islands"),
		new TVCountrySetting(1, F_DTV_6M,"United States Virgin Islands"),
		new TVCountrySetting(223, F_DTV_6M,"Mali"),
		new TVCountrySetting(224, F_DTV_6M,"Guinea"),
		new TVCountrySetting(226, F_DTV_6M,"Burkina Faso"),
		new TVCountrySetting(239, F_DTV_6M,"Sao Tome and Principe"),
		new TVCountrySetting(246, F_DTV_6M,"Diego Garcia"),
		new TVCountrySetting(247, F_DTV_6M,"Ascension Island"),
		new TVCountrySetting(248, F_DTV_6M,"Seychelle Islands"),
		new TVCountrySetting(264, F_DTV_6M,"Namibia"),
		new TVCountrySetting(265, F_DTV_6M,"Malawi"),
		new TVCountrySetting(266, F_DTV_6M,"Lesotho"),
		new TVCountrySetting(267, F_DTV_6M,"Botswana"),
		new TVCountrySetting(268, F_DTV_6M,"Swaziland"),
		new TVCountrySetting(269, F_DTV_6M,"Comoros"),
		new TVCountrySetting(269, F_DTV_6M,"Mayotte Island"),
		new TVCountrySetting(290, F_DTV_6M,"St. Helena"),
		new TVCountrySetting(291, F_DTV_6M,"Eritrea"),
		new TVCountrySetting(297, F_DTV_6M,"Aruba"),
		new TVCountrySetting(298, F_DTV_6M,"Faroe Islands"),
		new TVCountrySetting(299, F_DTV_6M,"Greenland"),
		new TVCountrySetting(370, F_DTV_6M,"Lithuania"),
		new TVCountrySetting(371, F_DTV_6M,"Latvia"),
		new TVCountrySetting(372, F_DTV_6M,"Estonia"),
		new TVCountrySetting(376, F_DTV_6M,"Andorra"),
		new TVCountrySetting(501, F_DTV_6M,"Belize"),
		new TVCountrySetting(502, F_DTV_6M,"Guatemala"),
		new TVCountrySetting(507, F_DTV_6M,"Panama"),
		new TVCountrySetting(509, F_DTV_6M,"Haiti"),
		new TVCountrySetting(53, F_DTV_6M,"Cuba"),
		new TVCountrySetting(53, F_DTV_6M,"Guantanamo Bay"),
		new TVCountrySetting(57, F_DTV_6M,"Colombia"),
		new TVCountrySetting(590, F_DTV_6M,"French Antilles"),
		new TVCountrySetting(597, F_DTV_6M,"Suriname"),
		new TVCountrySetting(599, F_DTV_6M,"Netherlands Antilles"),
		new TVCountrySetting(62, F_DTV_6M,"Indonesia"),
		new TVCountrySetting(670, F_DTV_6M,"Rota Island"),
		new TVCountrySetting(670, F_DTV_6M,"Saipan Island"),
		new TVCountrySetting(670, F_DTV_6M,"Tinian Island"),
		new TVCountrySetting(672, F_DTV_6M,"Australian Antarctic Territory"),
		new TVCountrySetting(672, F_DTV_6M,"Christmas Island"),
		new TVCountrySetting(672, F_DTV_6M,"Norfolk Island"),
		new TVCountrySetting(674, F_DTV_6M,"Nauru"),
		new TVCountrySetting(675, F_DTV_6M,"Papua New Guinea"),
		new TVCountrySetting(676, F_DTV_6M,"Tonga"),
		new TVCountrySetting(677, F_DTV_6M,"Solomon Islands"),
		new TVCountrySetting(678, F_DTV_6M,"Vanuatu"),
		new TVCountrySetting(679, F_DTV_6M,"Fiji Islands"),
		new TVCountrySetting(680, F_DTV_6M,"Palau"),
		new TVCountrySetting(681, F_DTV_6M,"Wallis and Futuna Islands"),
		new TVCountrySetting(682, F_DTV_6M,"Cook Islands"),
		new TVCountrySetting(683, F_DTV_6M,"Niue"),
		new TVCountrySetting(685, F_DTV_6M,"Samoa"),
		new TVCountrySetting(686, F_DTV_6M,"Kiribati Republic"),
		new TVCountrySetting(688, F_DTV_6M,"Tuvalu"),
		new TVCountrySetting(690, F_DTV_6M,"Tokelau"),
		new TVCountrySetting(691, F_DTV_6M,"Micronesia"),
		new TVCountrySetting(692, F_DTV_6M,"Marshall Islands"),
		new TVCountrySetting(84, F_DTV_6M,"Vietnam"),
		new TVCountrySetting(855, F_DTV_6M,"Cambodia"),
		new TVCountrySetting(856, F_DTV_6M,"Laos"),
		new TVCountrySetting(871, F_DTV_6M,"INMARSAT (Atlantic - East)"),
		new TVCountrySetting(872, F_DTV_6M,"INMARSAT (Pacific)"),
		new TVCountrySetting(873, F_DTV_6M,"INMARSAT (Indian)"),
		new TVCountrySetting(874, F_DTV_6M,"INMARSAT (Atlantic - West)"),
		new TVCountrySetting(886, F_DTV_6M,"Taiwan"), 
		new TVCountrySetting(90, F_DTV_6M,"Turkey"),
		new TVCountrySetting(95, F_DTV_6M,"Myanmar"),
		new TVCountrySetting(975, F_DTV_6M,"Bhutan"),
		new TVCountrySetting(977, F_DTV_6M,"Nepal"),
		
	    /* 7M/8M countries */
		new TVCountrySetting(20,  F_DTV_7_8M, "Egypt"),
		new TVCountrySetting(212, F_DTV_7_8M, "Morocco"),
		new TVCountrySetting(213, F_DTV_7_8M, "Algeria"),
		new TVCountrySetting(216, F_DTV_7_8M, "Tunisia"),
		new TVCountrySetting(218, F_DTV_7_8M, "Libya"),
		new TVCountrySetting(222, F_DTV_7_8M, "Mauritania"),
		new TVCountrySetting(225, F_DTV_7_8M, "Cote D'Ivoire"),
		new TVCountrySetting(230, F_DTV_7_8M, "Mauritius"),
		new TVCountrySetting(231, F_DTV_7_8M, "Liberia"),
		new TVCountrySetting(232, F_DTV_7_8M, "Sierra Leone"),
		new TVCountrySetting(233, F_DTV_7_8M, "Ghana"),
		new TVCountrySetting(234, F_DTV_7_8M, "Nigeria"),
		new TVCountrySetting(235, F_DTV_7_8M, "Chad"),
		new TVCountrySetting(236, F_DTV_7_8M, "Central African Republic"),
		new TVCountrySetting(237, F_DTV_7_8M, "Cameroon"),
		new TVCountrySetting(238, F_DTV_7_8M, "Cape Verde Islands"),
		new TVCountrySetting(240, F_DTV_7_8M, "Equatorial Guinea"),
		new TVCountrySetting(244, F_DTV_7_8M, "Angola"),
		new TVCountrySetting(245, F_DTV_7_8M, "Guinea - Bissau"),
		new TVCountrySetting(249, F_DTV_7_8M, "Sudan"),
		new TVCountrySetting(250, F_DTV_7_8M, "Rwanda"),
		new TVCountrySetting(251, F_DTV_7_8M, "Ethiopia"),
		new TVCountrySetting(252, F_DTV_7_8M, "Somalia"),
		new TVCountrySetting(254, F_DTV_7_8M, "Kenya"),
		new TVCountrySetting(255, F_DTV_7_8M, "Tanzania"),
		new TVCountrySetting(256, F_DTV_7_8M, "Uganda"),
		new TVCountrySetting(257, F_DTV_7_8M, "Burundi"),
		new TVCountrySetting(258, F_DTV_7_8M, "Mozambique"),
		new TVCountrySetting(260, F_DTV_7_8M, "Zambia"),
		new TVCountrySetting(263, F_DTV_7_8M, "Zimbabwe"),
		
		new TVCountrySetting(30,  F_DTV_7_8M, "Greece"),
		new TVCountrySetting(31,  F_DTV_7_8M, "Netherlands"),
		new TVCountrySetting(32,  F_DTV_7_8M, "Belgium"),
		new TVCountrySetting(34,  F_DTV_7_8M, "Spain"),
		new TVCountrySetting(350, F_DTV_7_8M, "Gibraltar"),
		new TVCountrySetting(351, F_DTV_7_8M, "Portugal"),
		new TVCountrySetting(352, F_DTV_7_8M, "Luxembourg"),
		new TVCountrySetting(354, F_DTV_7_8M, "Iceland"),
		new TVCountrySetting(355, F_DTV_7_8M, "Albania"),
		new TVCountrySetting(356, F_DTV_7_8M, "Malta"),
		new TVCountrySetting(357, F_DTV_7_8M, "Cyprus"),
		new TVCountrySetting(358, F_DTV_7_8M, "Finland"),
		new TVCountrySetting(377, F_DTV_7_8M, "Monaco"),	
		new TVCountrySetting(378, F_DTV_7_8M, "San Marino"),
		new TVCountrySetting(381, F_DTV_7_8M, "Serbia and Montenegro"),
		new TVCountrySetting(385, F_DTV_7_8M, "Croatia"),
		new TVCountrySetting(386, F_DTV_7_8M, "Slovenia"),
		new TVCountrySetting(387, F_DTV_7_8M, "Bosnia and Herzegovina"),
		new TVCountrySetting(389, F_DTV_7_8M, "F.Y.R.O.M. (Former Yugoslav Republic of Macedonia)"),
		new TVCountrySetting(39,  F_DTV_7_8M, "Italy"),
		new TVCountrySetting(39,  F_DTV_7_8M, "Vatican City"),
		new TVCountrySetting(41,  F_DTV_7_8M, "Liechtenstein"),
		new TVCountrySetting(41,  F_DTV_7_8M, "Switzerland"),
		new TVCountrySetting(421, F_DTV_7_8M, "Slovak Republic"),
		new TVCountrySetting(43,  F_DTV_7_8M, "Austria"),
		new TVCountrySetting(45,  F_DTV_7_8M, "Denmark"),
		new TVCountrySetting(46,  F_DTV_7_8M, "Sweden"),
		new TVCountrySetting(47,  F_DTV_7_8M, "Norway"),
		new TVCountrySetting(49,  F_DTV_7_8M, "Germany"),
		
		new TVCountrySetting(60,  F_DTV_7_8M, "Malaysia"),
		new TVCountrySetting(65,  F_DTV_7_8M, "Singapore"),
		new TVCountrySetting(66,  F_DTV_7_8M, "Thailand"),
		new TVCountrySetting(673, F_DTV_7_8M, "Brunei"),
		
		new TVCountrySetting(880, F_DTV_7_8M,"Bangladesh"),
		new TVCountrySetting(91,  F_DTV_7_8M,"India"),
		new TVCountrySetting(92,  F_DTV_7_8M,"Pakistan"),
		new TVCountrySetting(93,  F_DTV_7_8M,"Afghanistan"),
		new TVCountrySetting(94,  F_DTV_7_8M,"Sri Lanka"),
		new TVCountrySetting(960, F_DTV_7_8M,"Maldives"),

		new TVCountrySetting(961, F_DTV_7_8M,"Lebanon"),
		new TVCountrySetting(962, F_DTV_7_8M,"Jordan"),
		new TVCountrySetting(963, F_DTV_7_8M,"Syria"),
		new TVCountrySetting(964, F_DTV_7_8M,"Iraq"),  
		new TVCountrySetting(965, F_DTV_7_8M,"Kuwait"),
		new TVCountrySetting(966, F_DTV_7_8M,"Saudi Arabia"),
		new TVCountrySetting(967, F_DTV_7_8M,"Yemen"),     
		new TVCountrySetting(968, F_DTV_7_8M,"Oman"),	
		new TVCountrySetting(971, F_DTV_7_8M,"United Arab Emirates"),
		new TVCountrySetting(972, F_DTV_7_8M,"Israel"),
		new TVCountrySetting(973, F_DTV_7_8M,"Bahrain"), 
		new TVCountrySetting(974, F_DTV_7_8M,"Qatar"),
		new TVCountrySetting(98,  F_DTV_7_8M,"Iran"),

		/* 7M countries */
		new TVCountrySetting(61,  F_DTV_7M, "Australia"),
		new TVCountrySetting(64,  F_DTV_7M, "New Zealand"),

		/* 8M countries */
		new TVCountrySetting(220, F_DTV_8M,"Gambia"),	
		new TVCountrySetting(221, F_DTV_8M,"Senegal Republic"),	
		new TVCountrySetting(227, F_DTV_8M,"Niger"),	
		new TVCountrySetting(228, F_DTV_8M,"Togo"),	
		new TVCountrySetting(229, F_DTV_8M,"Benin"),	
		new TVCountrySetting(241, F_DTV_8M,"Gabon"),	
		new TVCountrySetting(242, F_DTV_8M,"Congo"),	
		new TVCountrySetting(243, F_DTV_8M,"Congo(DRC)"),	
		new TVCountrySetting(253, F_DTV_8M,"Djibouti"),	
		new TVCountrySetting(261, F_DTV_8M,"Madagascar"),	
		new TVCountrySetting(262, F_DTV_8M,"Reunion Island"),	
		new TVCountrySetting(27,  F_DTV_8M,"South Africa"),	
		new TVCountrySetting(33,  F_DTV_8M, "France"),
		new TVCountrySetting(353, F_DTV_8M, "Ireland"),
		new TVCountrySetting(359, F_DTV_8M, "Bulgaria"),
		new TVCountrySetting(36,  F_DTV_8M, "Hungary"),
		new TVCountrySetting(373, F_DTV_8M, "Moldova"),
		new TVCountrySetting(374, F_DTV_8M, "Armenia"),
		new TVCountrySetting(375, F_DTV_8M, "Belarus"),
		new TVCountrySetting(380, F_DTV_8M, "Ukraine"),
		new TVCountrySetting(40,  F_DTV_8M, "Romania"),	
		new TVCountrySetting(420, F_DTV_8M, "Czech Republic"),
		new TVCountrySetting(44,  F_DTV_8M, "United Kingdom"),	
		new TVCountrySetting(48,  F_DTV_8M, "Poland"),	
		new TVCountrySetting(500, F_DTV_8M, "Falkland Islands (Islas Malvinas)"),	
		new TVCountrySetting(508, F_DTV_8M, "St. Pierre and Miquelon"),	
		new TVCountrySetting(590, F_DTV_8M, "Guadeloupe"),	
		new TVCountrySetting(592, F_DTV_8M, "Guyana"),	
		new TVCountrySetting(594, F_DTV_8M, "French Guiana"),	
		new TVCountrySetting(596, F_DTV_8M, "Martinique"),	
		new TVCountrySetting(687, F_DTV_8M, "New Caledonia"),	
		new TVCountrySetting(689, F_DTV_8M, "French Polynesia"),	
		new TVCountrySetting(7,   F_DTV_8M, "Kazakhstan"),	
		new TVCountrySetting(7,   F_DTV_8M, "Kyrgyzstan"),	
		new TVCountrySetting(7,   F_DTV_8M, "Russia"),	
		new TVCountrySetting(7,   F_DTV_8M, "Tajikistan"),	
		new TVCountrySetting(7,   F_DTV_8M, "Turkmenistan"),	
		new TVCountrySetting(7,   F_DTV_8M, "Uzbekistan"),	
		new TVCountrySetting(850, F_DTV_8M, "Korea (North)"),	
		new TVCountrySetting(852, F_DTV_8M, "Hong Kong SAR"),	
		new TVCountrySetting(853, F_DTV_8M, "Macao SAR"),	
		new TVCountrySetting(86,  F_DTV_8M, "China"),	
		new TVCountrySetting(976, F_DTV_8M, "Mongolia"),	
		new TVCountrySetting(994, F_DTV_8M, "Azerbaijan"),	
		new TVCountrySetting(995, F_DTV_8M, "Georgia")	
	    
	};
	
	/**
	 * Has a single entry, code 86, using the gapped F_CMMB_8M table. China also appears in both
	 * lists above with F_DTV_8M, so the frequencies scanned for code 86 depend on which list is
	 * consulted.
	 */
	static TVCountrySetting[] cmmb_settings = new TVCountrySetting[] { 
		new TVCountrySetting(86, F_CMMB_8M, "China")
	};
	/**
	 * Has a single entry, code 1, using F_ATSC_6. The same code belongs to 16 entries of
	 * dvbt_settings that point at F_DTV_6M, so code 1 maps to different tables depending on the
	 * list.
	 */
	static TVCountrySetting[] atsc_settings = new TVCountrySetting[] { 
		new TVCountrySetting(1, F_ATSC_6, "USA")	
	};
	/**
	 * Has 13 entries, all sharing F_ISDB_6M, ordered by the code's digits as text (505, 506, 51
	 * and so on, up to 81). None of these codes occurs in any other list, so code lookups across
	 * lists do not collide here.
	 */
	static TVCountrySetting[] isdb_settings = new TVCountrySetting[] { 
		new TVCountrySetting(505, F_ISDB_6M, "Nicaragua"),	
		new TVCountrySetting(506, F_ISDB_6M, "Costa Rica"),	
		new TVCountrySetting(51, F_ISDB_6M, "Peru"),	
		new TVCountrySetting(54, F_ISDB_6M, "Argentina"),	
		new TVCountrySetting(55, F_ISDB_6M, "Brazil"),	
		new TVCountrySetting(56, F_ISDB_6M, "Chile"),	
		new TVCountrySetting(58, F_ISDB_6M, "Venezuela"),	
		new TVCountrySetting(591, F_ISDB_6M, "Bolivia"),	
		new TVCountrySetting(593, F_ISDB_6M, "Ecuador"),	
		new TVCountrySetting(595, F_ISDB_6M, "Paraguay"),	
		new TVCountrySetting(598, F_ISDB_6M, "Uruguay"),	
		new TVCountrySetting(63, F_ISDB_6M, "Philippines"),	
		new TVCountrySetting(81, F_ISDB_6M, "Japan")	
			
	};
	

	
};
