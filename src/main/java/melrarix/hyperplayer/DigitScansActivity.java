/*
 * A full-screen, title-less tab host with a single tab that embeds DigitScanByCountryActivity. It
 * also has a cancel button that starts MainActivity and closes this screen.
 */
package melrarix.hyperplayer;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabWidget;

public class DigitScansActivity extends TabActivity
{
	TabHost tabHost;
	private ImageButton btnCancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// requestFeature has to run before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.digitscans);

        // Get the cancel button component
        btnCancel = (ImageButton) findViewById(R.id.cancel);

        // set OnClick listener to cancel button
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) 
            {
            	Intent mIntent = new Intent(DigitScansActivity.this, MainActivity.class);
            	startActivity(mIntent);
            	finish();
            }
        });

		tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("tab3")
				.setIndicator("").setContent(new Intent(this,DigitScanByCountryActivity.class))); 
		
		TabWidget mTabWidget = tabHost.getTabWidget();
		int mChildCount = mTabWidget.getChildCount();
		// Every tab indicator gets the tabitem_bg background; for now that is the single tab added
		// above.
		for(int i=0; i<mChildCount; i++)
			mTabWidget.getChildAt(i).setBackgroundResource(R.drawable.tabitem_bg);
	}
}
