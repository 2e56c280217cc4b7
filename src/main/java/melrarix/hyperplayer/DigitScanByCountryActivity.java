/*
 * Lets the user pick a country and a display mode, then scans that country's frequency list on a
 * background thread and stores every channel found. loadData fills both spinners from
 * ApplicationSettings.dvb_settings and MainActivity.displayMode. The scan button calls search,
 * whose NativeDispatch run clears the shared MainActivity.m_channels, asks Native.scan_dvb about
 * each frequency and appends one HYPERDVB_ChannelInfo per result. Progress reaches the two text
 * views through update_freq on the UI thread. done hides the progress dialog and calls endScan,
 * which returns to MainActivity.
 */
package melrarix.hyperplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

public class DigitScanByCountryActivity extends Activity
{
	TextView tv_freq;
	TextView tv_acquired;
	Button bt_scan;
	Spinner spCountry;
	Spinner spDisplay;

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.digit_scan_by_country_layout);
        initWedgit();
        loadData();
	}
	
	void initWedgit()
	{
		tv_freq = (TextView)findViewById(R.id.tvCurFreq);
		tv_acquired = (TextView)findViewById(R.id.tvChannelAquired);
		bt_scan = (Button)findViewById(R.id.bt_scan);
        
        TextView tvCurFreqText = (TextView)findViewById(R.id.tvCurFreqText);
        tvCurFreqText.setText(getString(R.string.current_freq) + ":");

        TextView tvChannelAquiredText = (TextView)findViewById(R.id.tvChannelAquiredText);
        tvChannelAquiredText.setText(getString(R.string.channels_gotten) + ":");
                
        TextView spCountryText = (TextView)findViewById(R.id.spCountryText);
        spCountryText.setText(getString(R.string.country));

        TextView spDisplayText = (TextView)findViewById(R.id.spDisplayText);
        spDisplayText.setText(getString(R.string.display_mode));

		bt_scan.setText(getString(R.string.scan));
		bt_scan.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View arg0) 
			{
				// A non-null Util.mProgressDialog is taken to mean a scan dialog is already up, so
				// a second press does nothing.
				if(Util.mProgressDialog == null)
					search();			
			}
		});

		spDisplay = (Spinner)findViewById(R.id.spDisplay);
		spCountry = (Spinner)findViewById(R.id.spCountry);
	}
	
	private void loadData() 
	{
		TVCountrySetting [] settings = ApplicationSettings.dvb_settings;
		String [] countryNames = new String[settings.length];
		int selection = 0;
		
		for(int i = 0; i < countryNames.length; i ++)
		{
			countryNames[i] = settings[i].country_name;
			
			// The default is the last entry named Brazil or China; when neither name exists,
			// position 0 is kept.
			if(countryNames[i].equals("Brazil") || countryNames[i].equals("China"))
				selection = i;
		}
		
		ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(DigitScanByCountryActivity.this,
				android.R.layout.simple_spinner_item, countryNames);
		countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spCountry.setAdapter(countryAdapter);
		spCountry.setSelection(selection);
		
		String[] displayModes= {getString(R.string.fit_screen), getString(R.string.fit_ratio), getString(R.string.original_size)};
		ArrayAdapter<String> displayAdapter = new ArrayAdapter<String>(DigitScanByCountryActivity.this,
				android.R.layout.simple_spinner_item, displayModes);
		displayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spDisplay.setAdapter(displayAdapter);
		// displayMode is used directly as a position in the three-item list (0 fit screen, 1 fit
		// ratio, 2 original size), so it has to stay within 0..2.
		spDisplay.setSelection(MainActivity.displayMode);

        spDisplay.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id)
            {   
                // Both the shared static and the native side get the same position, so they stay
                // in step.
                MainActivity.displayMode = pos;  
                Native.set_display_mode(pos);
            }
            
            @Override 
            public void onNothingSelected(AdapterView<?> arg0) 
            {
            }
        });	
	}

	void search()
	{
		Util.show_progress(this, getString(R.string.scanning));
        EGLActivity.nativeDispatch(new NativeDispatch(this)
		{
       		int run()
        	{
        		TVCountrySetting [] settings = ApplicationSettings.dvb_settings;
        		// The spinner position indexes dvb_settings directly, because loadData built the
        		// names in the same order.
        		int country_index = spCountry.getSelectedItemPosition();
        		TVCountrySetting setting = settings[country_index];
        		int [] dtv_config = setting.dtv_config;
        		// Example: a dtv_config of {m, 6, f1, 6, f2} gives mode m, then two passes with
        		// bandwidth 6000 at f1 and then f2.
        		int dvb_mode = dtv_config[0];
            	List<HYPERDVB_ChannelInfo> channels = MainActivity.m_channels;

            	// The list is shared with MainActivity, so earlier results are dropped here before
            	// any new frequency is scanned.
            	channels.clear();
            	
        		// dtv_config holds the mode, then (bandwidth, frequency) pairs
        		for(int i = 1; i < dtv_config.length; i += 2)
        		{
        			// Cancelling is only seen between frequencies; channels found so far are still
        			// saved and remapped after the loop.
        			if(Util.progress_terminated)
                		break;
        			
            		int bandw = dtv_config[i]*1000;
                   	int freq = dtv_config[i+1];

                	// Called once before the scan with the count so far, and again after it with
                	// the new total.
                	update_freq(freq, channels.size());
        			// n is the number of channels found at this frequency; when it is 0 or less,
        			// the inner loop adds nothing.
        			int n = Native.scan_dvb(dvb_mode, freq, bandw);

					for(int j = 0; j < n; j ++)
					{
						HYPERDVB_ChannelInfo info = new HYPERDVB_ChannelInfo();

						// The tuning values come from this loop; Native.channel_info is then asked
						// to fill in result j.
						info.dvb_mode = dvb_mode;
						info.bandw = bandw;
						info.freq = freq;
			
						Native.channel_info(j, info);
						channels.add(info);
        			}

		    Util.log("Scanning, frequency = " + freq);
        			update_freq(freq, channels.size());
        		}

				// Runs after a full or cancelled loop alike, so the saved list can be partial.
				MainActivity.save_channels();
	            Native.remap_channels(channels);
            	return 0;
        	}

        	void done(int r)
        	{
    			Util.hide_progress();
        		endScan();
        	}
    	});
	}
	
	/**
	 * Can be called from the scan thread, because the text views are only touched inside
	 * runOnUiThread; the final parameters are captured by the Runnable.
	 */
	void update_freq(final int freq, final int acquired)
	{
		runOnUiThread(new Runnable()
		{
			public void run() 
			{
				tv_freq.setText(freq + "Khz");
				tv_acquired.setText("" + acquired);
			}
		});
	}
	
	/**
	 * MainActivity is started before the channel count is checked; tuning starts from index 0 only
	 * when at least one channel was found.
	 */
	public void endScan()
	{
		Intent mIntent = new Intent(DigitScanByCountryActivity.this, MainActivity.class);
		startActivity(mIntent);
		finish();

		int nb_channels = MainActivity.m_channels.size();
	
		if(nb_channels > 0)
		{
			Util.log("try to tune channel "  + MainActivity.m_channels.get(0).channel_name);
			MainActivity.tuneChannelProgress(getString(R.string.scanning), 0);
		}
	}
}
