/*
 * Lets the user browse external storage, or the filesystem root when no card is mounted, and pick
 * a file for playback. onCreate chooses the start directory and calls flush. flush rebuilds the
 * shared static fileList through getDataFromSdcard and attaches a new adapter that reads from it.
 * Tapping a directory row calls flush again on that path. Tapping a file closes this screen and
 * hands the path to MainActivity.This.open_file.
 */
package melrarix.hyperplayer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileListActivity extends Activity {
	ListView myListView;
	/**
	 * used to sort the list, ignore the case, make it display alphabetically
	 */
	static Comparator<FileInfo> compare_nocase = new Comparator<FileInfo>() {
		public int compare(FileInfo o1, FileInfo o2) {
			return o1.displayName.compareToIgnoreCase(o2.displayName);
		}
	};
	
	/**
	 * Static list that the adapter reads by position; flush replaces it before setting a fresh
	 * adapter, so the rows match the directory listed last.
	 */
	public static List<FileInfo> fileList = new ArrayList<FileInfo>();
	
	// playable file support format
	String[] supportVideoFormat = new String[] { ".mp4", ".3gp" };
	String[] supportAudioFormat = new String[] { ".mp3" };

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView, or the platform throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.filemanager);
        
        /* when cancel  */
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        myListView = (ListView) findViewById(R.id.list);
        
        // Prefers a "media" subfolder on the card when it exists: if the card path is /mnt/sdcard
        // and /mnt/sdcard/media is a directory, browsing starts in /mnt/sdcard/media.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        	String sdpath = Environment.getExternalStorageDirectory().getPath();
			File dir = new File(sdpath + "/media");
			if (dir.isDirectory())
				sdpath += "/media";
			flush(sdpath);
		} else {
			Toast.makeText(this, "can not find sdcard", Toast.LENGTH_LONG).show();
			flush("/");
		}

        myListView.setOnItemClickListener(new OnItemClickListener() {
        	
        	/**
        	 * if directory, populate it with new items
        	 */
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the current fileList, including a ".." row whose path is the
				// parent directory.
				String url = fileList.get(position).path;
				if (new File(url).isDirectory()) {
					flush(url);
				} else {
					open_file(url);
				}
			}
		});
        myListView.requestFocus();

    }
    
    void open_file(String filename)
    {
    	// Finishes this screen first, then passes the path to the main activity's static instance.
    	this.finish();
    	MainActivity.This.open_file(filename);
    }
    
    public class FileInfo
    {
    	String displayName;
    	String path;
    	int icon;
    }
    
    public void flush(String filePath) {
		fileList = getDataFromSdcard(filePath);
		myListView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return fileList.size();
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				
				if (convertView == null) {
					// Reuses a recycled row view when one is supplied and inflates only when none
					// is.
					convertView = getLayoutInflater().inflate(R.layout.simple_file_list, null);
				}
				TextView text = (TextView) convertView.findViewById(R.id.text);
				text.setText(fileList.get(position).displayName);
				ImageView imgView = (ImageView) convertView.findViewById(R.id.img_icon);
				imgView.setImageResource(fileList.get(position).icon);
				return convertView;
			}
		});
	}
    
    /****
	 * get data from sdcard, and save them into a List
	 * @param filePath
	 * @return List<FileInfo>
	 */
	public List<FileInfo> getDataFromSdcard(String filePath) {
		// The window title shows the directory currently listed.
		setTitle(filePath);
		File file = new File(filePath);
		List<FileInfo> listData = new ArrayList<FileInfo>();
				
					
		/*
		     * if it is not root,put ".." to the first item
		     * and it is not custom path, "/sdcard" will be the root
		     * "/sdcard" is the default directory
		     */
		if (file.getParent() != null && !filePath.equalsIgnoreCase("/sdcard")) {
			FileInfo m = new FileInfo();
			m.displayName = "..";
			m.icon = R.drawable.icon_folder;
			m.path = file.getParent();
			listData.add(m);
		}

		// listFiles returns null for a path that is not a readable directory, leaving at most the
		// ".." row.
		File[] files = file.listFiles();
		if (files != null) {
			List<FileInfo> filenames = new ArrayList<FileInfo>(); 
			for (File newFile : files) {
				FileInfo m = getMovieInfo(newFile);
				if (newFile.isDirectory())
					listData.add(m);
				else
					filenames.add(m);
			}
			// The ".." row is sorted along with the folders, so it lands first only when no folder
			// name sorts before it.
			Collections.sort(listData, compare_nocase);
			Collections.sort(filenames, compare_nocase);
			
			// Files are appended after every folder, giving folders then files, each group
			// alphabetical.
			for(FileInfo f: filenames) {
				listData.add(f);				
			}
		}
		
		return listData;
	}
	private FileInfo getMovieInfo(File newFile) {
		FileInfo movieInfo = new FileInfo();
		// The folder icon stays for anything that is not a regular file.
		movieInfo.icon = R.drawable.icon_folder; 
		if (newFile.isFile()){
			String filename = newFile.getName();
			if(isVideoFormat(filename)){
				movieInfo.icon = R.drawable.icon_movie;
			}else if(isAudioFormat(filename)){
				movieInfo.icon = R.drawable.icon_music;
			}else
				movieInfo.icon = R.drawable.icon_other;
		}
			// Name and path are set for every entry, whatever its type.
			movieInfo.displayName = newFile.getName();
			movieInfo.path = newFile.getPath();
		return movieInfo;
	}
    
	/**
	    * Judge whether support this format. 
	    */
	public boolean isVideoFormat(String filename) {
		// A null name never counts as a match.
		if(filename != null){
			for (String s : supportVideoFormat)
				if (filename.endsWith(s))
					return true;
			return false;
		}
		return false;
	}
	
	public boolean isAudioFormat(String filename) {
		if(filename != null){
			for (String s : supportAudioFormat)
				if (filename.endsWith(s))
					return true;
			return false;
		}
		return false;
	}


}
