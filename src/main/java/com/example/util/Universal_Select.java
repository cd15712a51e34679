/*
 * Holds process-wide state in public static fields: the selected video's path and size, snapshot
 * time, project name, timings, and shared play buttons and video views. Other code reads and
 * writes them directly, and they keep their values until overwritten.
 */
package com.example.util;

import android.app.Application;
import android.widget.ImageButton;
import android.widget.VideoView;

import java.io.File;

public class Universal_Select extends Application{
	
	/* Universal selected video path */
	static public String Selected_Video = null;
	
	/* Universal selected video width */
	static public int Selected_Video_width = 0;
	
	/* Universal selected video height */
	static public int Selected_Video_height = 0;
	
	static public int System_Calculate = 0;
	
	/* Universal String for setting the snapshot time */
	public static String SnapTime = "2";
	
	public static String projName;
	
	public static int VideoDuration;
	
	public static int StartTime = 0;
	public static int EndTime = 0;
	
	public static ImageButton plyBtn1;
	public static ImageButton plyBtn2;
	
	public static VideoView  videoScreen1;
	public static VideoView videoScreen2;
	
	public static String getVideoName(String video_path){
		File file = new File(video_path);
		String videoName = file.getName();
		int pos = videoName.indexOf(".");
		if (pos < 0) {
			return videoName;
		}
		// Cuts at the first dot, so "/sdcard/clip.v2.mp4" gives "clip"; a name without a dot is
		// returned whole.
		videoName = videoName.substring(0, pos);
		return videoName;
	}
	
}
