/*
 * Runs the full-screen TV player screen: it keeps the saved channel list in static fields, tunes
 * channels through Native on a background dispatch, and drives three overlay popups (top info bar,
 * bottom control bar, volume slider). The top and bottom popups are created in initControl but
 * shown only once the message queue first goes idle. After that they are resized rather than
 * dismissed to hide or show them. A handler loop refreshes the recording and signal display every
 * 500 ms. Volume and mute changes go through updateVolume, and a single tap or the auto-hide timer
 * toggles the controls.
 */
package melrarix.hyperplayer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue.IdleHandler;
import android.os.PowerManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import melrarix.hyperplayer.SoundView.OnVolumeChangedListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends EGLActivity
		implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener ,MediaPlayer.OnErrorListener {
	/**
	 * Set at the start of onCreate so the static helpers (alert, tuneChannelProgress) can reach
	 * the live activity's handler and context.
	 */
	static MainActivity This;
	AudioManager mAudioManager;
	PowerManager.WakeLock wakeLock;
	GestureDetector mGestureDetector;
	View m_video;

	static int screenWidth = 0;
	static int screenHeight = 0;
	static int controlHeight = 0; 
	/**
	 * Mirrors the visibility of the top and bottom popups; hideController and showController keep
	 * it in step and the tap handler reads it to decide which to call.
	 */
	static int displayMode = 1; 

	static String m_cfg_file;
	
	/**
	 * Shared with other screens through static access; m_current_channel indexes into it and is -1
	 * when no channel is selected.
	 */
	static List<HYPERDVB_ChannelInfo> m_channels = new ArrayList<HYPERDVB_ChannelInfo>();
	static int m_current_channel = -1;
	
	int maxVolume = 0;
	int currentVolume = 0;
	
	//for popupwindow
	PopupWindow topWindow;
	PopupWindow controler;
	View topView;
	View controlView;
	SeekBar seekBar;
	TextView durationTextView;
	TextView playedTextView;
	
	protected static final int PROGRESS_CHANGED = 0;
	protected static final int HIDE_CONTROLER = 1;
	protected static final int ALERT_TEXT = 2;
	protected static final int PROGRESS_TEXT = 3;
	static final int AUTO_HIDE_TIMER = 6000;
	boolean isControllerShow = true;
	
	PopupWindow mSoundWindow;
	boolean isSilent;
	SoundView mSoundView;

	/**
	 * Blink phase for the record icon; updateUI flips it on each tick while recording.
	 */
	boolean ui_show_record;
	ImageButton bn_record;
	ImageButton bn_signal;
	TextView tx_record_time;
	TextView bn_channel_name;

	int capture_file_index = 1000;
	
	/**
	 * File layout is: current index, channel count, then per channel mode, freq, bandw, UTF name,
	 * id. load_channels must read fields in exactly this order. Errors are only logged.
	 */
	static void save_channels()
	{
		try{
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(m_cfg_file));
			out.writeInt(m_current_channel);
			out.writeInt(m_channels.size());
			Util.log("saving channel, size = " + m_channels.size());
			for(HYPERDVB_ChannelInfo info : m_channels)
			{
				out.writeInt(info.dvb_mode);
				out.writeInt(info.freq);
				out.writeInt(info.bandw);
				out.writeUTF(info.channel_name);
				out.writeInt(info.channel_id);
			}
			out.close();
		} catch (Exception e) {
			Util.log("saving channel error: " + e.toString());
		}
	}
	
	static void load_channels()
	{
		FileInputStream file = null;
		try{
			// The FileInputStream is kept in file so it can still be closed when the
			// ObjectInputStream constructor or a read throws.
			ObjectInputStream in = new ObjectInputStream(file = new FileInputStream(m_cfg_file));
			m_current_channel = in.readInt();
			int n = in.readInt();
			Util.log("loading channel, size = " + n);
			// The list is cleared only after both header ints were read, so a failure before this
			// point leaves the previous list intact. A failure inside the loop leaves a partly
			// filled list.
			m_channels.clear();
			for(;n > 0; n--)
			{
				HYPERDVB_ChannelInfo info = new HYPERDVB_ChannelInfo();
				info.dvb_mode = in.readInt();
				info.freq = in.readInt();
				info.bandw = in.readInt();
				info.channel_name = in.readUTF();
				info.channel_id = in.readInt();
				m_channels.add(info);
			}
			in.close();
		} catch (Exception e) {
			Util.log("loading channel error: " + e.toString());
			if (file != null)
				Util.close_stream(file);
		}
		// Runs whether or not loading succeeded, so Native always receives the current list
		// contents.
		Native.remap_channels(m_channels);
	}
	
	/**
	 * Returns -1 for an index outside the list, else 0 right away. Tuning runs later in the
	 * dispatched job, and done only hides the progress dialog. The index is saved before tuning
	 * starts.
	 */
	static int tuneChannelProgress(final String text, final int index)
	{
		if(index < 0 || index >= m_channels.size())
			return -1;
		
		m_current_channel = index;
		save_channels();
		
		Util.show_progress(This, text);
		nativeDispatch(new NativeDispatch(This)
		{
			@Override
			int run()
			{
				HYPERDVB_ChannelInfo info = m_channels.get(index);
				return Native.tune_dvb(info.dvb_mode, info.freq, info.bandw, 0, info.channel_id);
			}
			@Override
			void done(int r)
			{
				Util.hide_progress();
			}
		});	
		return 0;
	}

	static void alert(String text)
	{
		// Posts rather than showing directly, so callers on any thread get the toast built on
		// m_handler's thread.
		Message msg = This.m_handler.obtainMessage();
		msg.what = ALERT_TEXT;
		msg.obj = text;
		This.m_handler.sendMessage(msg);
	}
	
	/**
	 * Runs Native.open_file on the calling thread between showing and hiding the progress dialog.
	 * It always returns 0.
	 */
	int open_file(String filename)
	{
		close_file();
		
		Util.show_progress(this, "opening " + filename);
		
		if(m_surface != null)
			m_surface.setVisibility(View.VISIBLE);
		Native.open_file(filename);
		
		Util.hide_progress();
		return 0;
	}
	
	void close_file()
	{
        m_videoView.stopPlayback();
		m_videoView.setVisibility(View.GONE);
		
		Native.close_file();
		
		if(m_surface != null)
			m_surface.setVisibility(View.GONE);
	}
	
	@Override
	public void onPrepared(MediaPlayer mp)
	{
		Util.hide_progress();
		Util.log("onPrepared");
		m_videoView.start();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra)
	{
		Util.hide_progress();
		Util.log("onError");
		// Returning false lets MediaPlayer go on to call onCompletion for this error.
		return false;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		Util.log("onCompletion");
	}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		This = this;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		
		// Called before super.onCreate and before the EGL surface is created.
		Native.wait_ready();

		super.onCreate(savedInstanceState);
	
		// The root view is also the anchor passed to every showAtLocation call below.
		setContentView(m_video = createEGLSurface(this));
		
		m_cfg_file = getApplicationContext().getFilesDir().getAbsolutePath() + "/hyperplayer_config.bin";
		Util.log("m_cfg_file = " + m_cfg_file);
		
		PowerManager powerManager  = (PowerManager) getSystemService(Context.POWER_SERVICE); 
		if(powerManager != null)
			wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,"HYPERSIP_APITest"); 

		if(wakeLock != null)
			wakeLock.acquire(); 
		
		
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// 音量的最大值
		maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// 当前音量
		currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		mSoundView = new SoundView(this);
		mSoundWindow = new PopupWindow(mSoundView);
		
		getScreenSize();
		//加载界面
		initControl();
		// Popups cannot be shown before the window is attached, so showing is deferred to the
		// first idle moment. Returning false removes the handler after one run. The top bar sits
		// 25 px down, 60 px tall; the control bar is controlHeight tall.
		Looper.myQueue().addIdleHandler(new IdleHandler() {
			@Override
			public boolean queueIdle() {
				topWindow.showAtLocation(m_video, Gravity.TOP, 0, 0);
				topWindow.update(0, 25, screenWidth, 60);
				
				// 在底部显示
				controler.showAtLocation(m_video, Gravity.BOTTOM, 0, 0);
				controler.update(0, 0, screenWidth, controlHeight);
				return false;
			}
		});

		//监听音量变化
		mSoundView.setOnVolumeChangeListener(new OnVolumeChangedListener() {
			@Override
			public void setYourVolume(int index) {
				cancelDelayHide();
				updateVolume(index);
				hideControllerDelay();
			}
		});

        bn_channel_name = (TextView)topView.findViewById(R.id.channel_name);
        tx_record_time = (TextView)topView.findViewById(R.id.record_time);
        bn_signal = (ImageButton)topView.findViewById(R.id.signal);
        
    	controlView.findViewById(R.id.button8).setVisibility(View.GONE);
    	controlView.findViewById(R.id.button9).setVisibility(View.GONE);
        
		//add listener
        controlView.findViewById(R.id.button0).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				cancelDelayHide();
        		Intent i = new Intent(MainActivity.this, FileListActivity.class);
        		startActivity(i);
			}
		});
        controlView.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
        		ChannelsActivity.show_epg = false;
				cancelDelayHide();
        		Intent i = new Intent(MainActivity.this, ChannelsActivity.class);
        		startActivity(i);
			}
		});
        
		controlView.findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
            public void onClick(View v) 
            {
            	// Previous channel wraps to the end: at index 0 with 5 channels, -1 + 5 gives 4.
            	// With an empty list the index becomes -1 and tuneChannelProgress returns -1.
            	if(--m_current_channel < 0)
            		m_current_channel += m_channels.size();
            	
            	tuneChannelProgress(getString(R.string.scanning), m_current_channel);
            }
        });

        controlView.findViewById(R.id.button4).setOnClickListener(new OnClickListener() {
            public void onClick(View v) 
            {
            	// Next channel wraps to 0: index 4 of 5 becomes 5, then 0. With an empty list the
            	// index becomes 0 but tuning returns -1.
            	if(++m_current_channel >= m_channels.size())
            		m_current_channel = 0;
            	
            	tuneChannelProgress(getString(R.string.scanning), m_current_channel);
            }
        });
		controlView.findViewById(R.id.button3).setVisibility(View.GONE);

		controlView.findViewById(R.id.button6).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
        		ChannelsActivity.show_epg = true;
				cancelDelayHide();
        		Intent i = new Intent(MainActivity.this, ChannelsActivity.class);
        		startActivity(i);
			}
		});
		controlView.findViewById(R.id.button7).setVisibility(View.GONE);
		bn_record = (ImageButton)controlView.findViewById(R.id.bn_record);
        controlView.findViewById(R.id.bn_record).setOnClickListener(new OnClickListener() {
        	public void onClick(View v) 
        	{
        		// A nonzero result from record("/") is treated as a running recording, which
        		// record("") then stops. Otherwise a new recording starts under external storage
        		// /media/, named by channel and current time. The icon is then set from a fresh
        		// query.
        		if(Native.record("/") != 0)
        		{
        			Native.record("");
        			tx_record_time.setText("");
        		}
        		else
        		{
        			String filename = Environment.getExternalStorageDirectory() + "/media/" + current_channel_name(0) + DateTime.now().format(" %04d-%02d-%02d %02d-%02d-%02d.ts");
        			Native.record(filename);
        			// Resets the blink phase so updateUI starts the icon cycle from a known state.
        			ui_show_record = false;
        		}
        		((ImageButton)v).setImageResource((Native.record("/") != 0) ? R.drawable.movie_dw : R.drawable.movie_nm);
        	}
        });
        
        controlView.findViewById(R.id.button10).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelDelayHide();
        		Intent i = new Intent(MainActivity.this, DigitScansActivity.class);
        		startActivity(i);
			}
		});
        
        controlView.findViewById(R.id.button5).setOnClickListener(new OnClickListener()  {
        	public void onClick(View v) 
        	{  
        		isSilent = !isSilent;
        		( (ImageButton)v ).setImageResource( isSilent ? R.drawable.ic_sound_off : R.drawable.ic_sound_on);
        		// Reapplies the stored level under the new mute state. Muting sets the stream to 0
        		// but keeps currentVolume, so unmuting restores the old level.
        		updateVolume(currentVolume);
        		
        		cancelDelayHide();
				hideControllerDelay();
        	}
        	} );
        
        // 实例化
        mGestureDetector = new GestureDetector( new SimpleOnGestureListener()
        {
        	public boolean onSingleTapConfirmed(android.view.MotionEvent e)
			{
				Util.log("onSingleTapConfirmed");
				if(isControllerShow)
				{
					hideController();
					cancelDelayHide();
				}
				else
				{
					showController();
					hideControllerDelay();
				}
				return true;
			}
        });

		load_channels();
		// Tunes at startup only when the saved index still falls inside the loaded list.
		if(m_current_channel >= 0 && m_current_channel < m_channels.size())
			tuneChannelProgress(getString(R.string.scanning), m_current_channel);
    }

	@Override
	protected void onStop()
	{
		Util.log("MainActivity.onStop()");
		
		nativeQuit();
		// The screen is kept on only while the player is shown; onRestart takes the lock again.
		if (wakeLock != null)
			wakeLock.release();
		
		super.onStop();
	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
		if (wakeLock != null)
			wakeLock.acquire();
	}
	
	void initControl(){
		controlView = getLayoutInflater().inflate(R.layout.controler_tv, null);
		controler = new PopupWindow(controlView);
		
		durationTextView = (TextView)controlView.findViewById(R.id.duration);
		playedTextView = (TextView)controlView.findViewById(R.id.has_played);
		
		topView = getLayoutInflater().inflate(R.layout.extral, null);
		topWindow = new PopupWindow(topView);
		
		seekBar = (SeekBar)controlView.findViewById(R.id.seekbar);
		// Touching the bar cancels auto-hide and releasing it re-arms it. Only user-made changes
		// seek, so programmatic progress updates do not call Native.seek.
		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				m_handler.sendEmptyMessageDelayed(HIDE_CONTROLER, AUTO_HIDE_TIMER);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				m_handler.removeMessages(HIDE_CONTROLER);
			}
			
			@Override
			public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) 
			{
				if (fromUser) 
				{
					Native.seek(progress);
				}
			}
		});
		// The seek bar and both time labels start hidden.
		durationTextView.setVisibility(View.GONE);
		playedTextView.setVisibility(View.GONE);
		seekBar.setVisibility(View.GONE);
		
		// Starts the 500 ms PROGRESS_CHANGED loop that drives updateUI.
		m_handler.sendEmptyMessage(PROGRESS_CHANGED); 
	}

	/**
	 * Converts milliseconds to hh:mm:ss, with hours not wrapped. For 3,725,000 ms: s=3725, ss=5,
	 * s=62, mm=2, hh=1, giving "01:02:05".
	 */
	static final String time_text(int time)
	{
		int s = time / 1000;
		int ss = s % 60;
		s /= 60;
		int mm = s % 60;
		int hh = s / 60;
		return String.format("%02d:%02d:%02d", hh, mm, ss);
	}
	
	/**
	 * Returns "" when the signal quality is negative or no valid channel is selected, which blanks
	 * the name in the top bar.
	 */
	String current_channel_name(int signal_quality)
	{
		return (signal_quality >= 0 && m_current_channel >= 0 && m_current_channel < m_channels.size())
				? m_channels.get(m_current_channel).channel_name : "";
	}
	
	void updateUI()
	{
		// Skips refreshing while a progress dialog is shown, for example during tuning.
		if(Util.mProgressDialog != null)
			return;
		
		long record_time = Native.record("/");
		
		if(record_time != 0)
		{
			ui_show_record = !ui_show_record;
			bn_record.setImageResource(ui_show_record ? R.drawable.movie_dw : R.drawable.movie_nm);
			// The value from record("/") is taken as the recording start in Util.mclock() units.
			// The elapsed difference is shown via time_text.
			tx_record_time.setText("" + time_text((int)(Util.mclock() - record_time)));
		}
		else
			tx_record_time.setText("");

		int signal_quality = Native.signal_quality();
		bn_channel_name.setText("" + current_channel_name(signal_quality));
		
		final int[] signal_res = { 
				R.drawable.signal_0, R.drawable.signal_1, R.drawable.signal_2,
				R.drawable.signal_3, R.drawable.signal_4, R.drawable.signal_5 };
		// Clamps quality into the six icons: -1 shows signal_0 and 7 shows signal_5.
		if(signal_quality < 0)
			signal_quality = 0;
		if(signal_quality >= signal_res.length)
			signal_quality = signal_res.length - 1;
		bn_signal.setImageResource(signal_res[signal_quality]);
	}
	//获取屏幕宽高，为设置布局控件长宽做准备
	void getScreenSize(){
		Display d = getWindowManager().getDefaultDisplay();
		screenHeight = d.getHeight();
		screenWidth = d.getWidth();
		//设置控件所占位置，可修改
		controlHeight = screenHeight / 5; 
	}
	Handler m_handler = new Handler() {
		public void handleMessage(Message msg) 
		{
			switch (msg.what) {
			case HIDE_CONTROLER:
				hideController();
				break;
			case PROGRESS_CHANGED:
			    updateUI();
				// Reschedules itself, so the refresh repeats every 500 ms until onDestroy removes
				// pending messages.
				m_handler.sendEmptyMessageDelayed(PROGRESS_CHANGED, 500);
				break;
			case ALERT_TEXT:
			{
	    		LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom,null);
                TextView textv = (TextView) layout.findViewById(R.id.tvTextToast);
                textv.setText((String)(msg.obj));
                Toast toast = new Toast(getApplicationContext());
                // Custom toast layout, placed 150 px above the bottom edge.
                toast.setGravity(Gravity.BOTTOM, 0, 150);
                toast.setDuration(Toast.LENGTH_LONG);//设置显示时间
                toast.setView(layout);
                toast.show();
				break;
			}
			case PROGRESS_TEXT:
			{
				ProgressDialog dlg = Util.mProgressDialog;
				// Updates the message only if a progress dialog is currently open; otherwise the
				// text is dropped.
				if(dlg != null)
					dlg.setMessage((String)msg.obj);
				break;
			}
			}
			super.handleMessage(msg);
		}
	};
	
	void hideControllerDelay(){
		m_handler.sendEmptyMessageDelayed(HIDE_CONTROLER, AUTO_HIDE_TIMER);
	}
	
	void cancelDelayHide(){
		m_handler.removeMessages(HIDE_CONTROLER);
	}
	
	/**
	 * Popups are shrunk to zero height rather than dismissed, so showController can restore them
	 * with update alone. The volume popup is dismissed outright.
	 */
	void hideController(){
		topWindow.setAnimationStyle(R.anim.push_down_out);
		topWindow.update(0, 0, screenWidth, 0);
		controler.setAnimationStyle(R.anim.push_down_out);
		controler.update(0, 0, screenWidth, 0);

		if(mSoundWindow.isShowing())
			mSoundWindow.dismiss();
		isControllerShow = false;
	}
	
	void showController(){
		topWindow.setAnimationStyle(R.anim.push_up_in);
		topWindow.update(0, 25, screenWidth, 60);
		controler.setAnimationStyle(R.anim.push_up_in);
		controler.update(0, 0, screenWidth, controlHeight);
		isControllerShow = true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP)  
		{
			cancelDelayHide();
			if(!mSoundWindow.isShowing())
			{
				// The volume popup is shown on the first key press and then only resized, 15 px
				// from the right edge.
				mSoundWindow.showAtLocation(m_video, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 15, 0);
				mSoundWindow.update(15, 0, 44, 163);
			}
			hideControllerDelay();
			
			// Level is clamped to 0..maxVolume before it is applied. Returning true keeps the
			// volume keys from reaching the default handling.
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && currentVolume < maxVolume) {
				currentVolume++;
			}
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && currentVolume > 0) {
				currentVolume--;
			}
			mSoundView.setIndex(currentVolume);
			updateVolume(currentVolume);
			return true;
		} 
		else
			return super.onKeyDown(keyCode, event);
	}
	void updateVolume(int index){
		if(mAudioManager != null)
		{
			// Only the applied stream level depends on isSilent; currentVolume always records the
			// requested index. Nothing changes if no AudioManager was obtained.
			if(isSilent)
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			else
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
			currentVolume = index;
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{   
		// The gesture detector sees every touch first; only a single confirmed tap is consumed.
		if (mGestureDetector.onTouchEvent(event))
			return true;  
          
        return super.onTouchEvent(event);  
    }
	@Override
	protected void onDestroy() 
	{
		Util.log("MainActivity.onDestroy()");
		if (wakeLock != null && wakeLock.isHeld())
			wakeLock.release();
		if(controler.isShowing()){
			this.controler.dismiss();
			this.topWindow.dismiss();
		}
		
		if(mSoundWindow.isShowing())
			mSoundWindow.dismiss();
		
		// Removing PROGRESS_CHANGED stops the self-rescheduling refresh loop after the activity is
		// gone.
		m_handler.removeMessages(PROGRESS_CHANGED);
		m_handler.removeMessages(HIDE_CONTROLER);
		super.onDestroy();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Hiding then showing reapplies the popup sizes with the new width and height, and the
		// auto-hide timer restarts.
		getScreenSize();
		if(isControllerShow){
			hideController();
			showController();
			cancelDelayHide();
			hideControllerDelay();
		}
		super.onConfigurationChanged(newConfig);
	}
}
