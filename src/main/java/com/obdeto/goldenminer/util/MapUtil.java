/*
 * Reads comma-separated text assets from the map folder and returns them line by line, either
 * split at every comma or cut into exactly three fields. Both readers read the asset with the
 * platform default charset. On an IOException they print the trace and return the rows gathered so
 * far, which may be none.
 */
package com.obdeto.goldenminer.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MapUtil {
	
	/**
	 * Joined in front of every assetsPath, so callers pass names relative to the map folder.
	 */
	public final static String assetsBasePath = "map/";
	
	public static List<String[]> readScript(Context context,String assetsPath)
	{
		List<String[]> infoList = new ArrayList<String[]>();
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null; 
		try {
            inputReader = new InputStreamReader(context.getAssets().open(assetsBasePath + assetsPath)); 
            bufReader = new BufferedReader(inputReader);
            String line = ""; 
            while((line = bufReader.readLine()) != null){
            	// String.split drops trailing empty fields, so "a,b,," gives two elements, not
            	// four.
            	String[] str = line.split(",");
            	infoList.add(str);
            }
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(bufReader!=null){
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(inputReader!=null){
					try {
						inputReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		return infoList;
	}
	
	public static List<List<String>> readInfos(Context context,String assetsPath){
		 List<List<String>> infoList = new ArrayList<List<String>>();
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null; 
		try {
            inputReader = new InputStreamReader(context.getAssets().open(assetsBasePath + assetsPath)); 
            bufReader = new BufferedReader(inputReader);
            String line = ""; 
            while((line = bufReader.readLine()) != null){
            	List<String> infos = new ArrayList<String>();
            	// Only the first two commas split the line, so "a,b,c,d" gives "a", "b" and "c,d".
            	// A line with fewer than two commas makes substring throw
            	// StringIndexOutOfBoundsException, which the IOException handler does not catch.
            	int index = line.indexOf(",");
            	infos.add(line.substring(0, index));
            	int index2 = line.indexOf(",", index+1);
            	infos.add(line.substring(index+1, index2));
            	infos.add(line.substring(index2+1, line.length()));
            	
            	    // Each line gets its own list of three fields.
            	    infoList.add(infos);
            	
            }
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(bufReader!=null){
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(inputReader!=null){
					try {
						inputReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return infoList;
	}
	/**
	 * Returns 0 or 1 with equal odds, from a new Random on each call.
	 */
	public static int getBigRandom(){
		Random random = new Random();
		int rand = random.nextInt(2);
		return rand;
	}

}
