package melrarix.hyperplayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The countries offered for a scan: those of the systems the receivers tune, DVB-T/T2, ATSC and
 * ISDB-T, in that order.
 */
public class ApplicationSettings
{
	static TVCountrySetting[] dvb_settings = join(TVCountrySetting.dvbt_settings,
			TVCountrySetting.atsc_settings, TVCountrySetting.isdb_settings);

	/**
	 * Concatenates the arrays in argument order, keeping duplicates; an empty call gives an empty
	 * array.
	 */
	static TVCountrySetting[] join(TVCountrySetting[]... lists)
	{
		List<TVCountrySetting> all = new ArrayList<TVCountrySetting>();
		for(TVCountrySetting[] list : lists)
			all.addAll(Arrays.asList(list));
		return all.toArray(new TVCountrySetting[all.size()]);
	}
}
