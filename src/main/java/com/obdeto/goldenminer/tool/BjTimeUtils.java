/*
 * Fetches a date string over HTTP once, when the singleton is first created, and parses its first
 * eight characters as yyyyMMdd into static fields. The static getters only read those fields, so
 * they return 0 until getBjTimeUtils has run successfully. A failed request or a short or
 * non-numeric reply is caught and logged inside the constructor. Fields set before the failing
 * step keep their new values, and the rest keep their earlier ones.
 */
package com.obdeto.goldenminer.tool;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BjTimeUtils {
	private static Date date;
	public static int ptime ;
	public static int pYear ;
	public static int pMonth ;
	public static int pday ;
	public static BjTimeUtils bjTimeUtils;

	/**
	 * The request runs on the calling thread inside the constructor, so the first getBjTimeUtils
	 * call blocks for as long as the network takes.
	 */
	BjTimeUtils() {
		Log.d("TAG", "BjTimeUtils");
		try {
				// The URL comes from a system property and falls back to a built-in default.
				String url = System.getProperty("goldenminer.timeUrl", "http://203.0.113.10/mmpm/getTime");
				String dateGroup = quest(url);
				Log.d("TAG", "dateGroup: " + dateGroup.toString());
				
				// Characters 0–7 form one int, with 0–3 taken as the year, 4–5 as the month and
				// 6–7 as the day. Anything after the eighth character is ignored.
				ptime=Integer.parseInt(dateGroup.substring(0, 8));
				
				pYear = Integer.parseInt(dateGroup.substring(0, 4));
				pMonth = Integer.parseInt(dateGroup.substring(4, 6));
				pday = Integer.parseInt(dateGroup.substring(6, 8));
				date = new SimpleDateFormat("yyyyMMdd").parse(dateGroup.substring(0, 8));
				
				Log.d("TAG", " ptime: "+ptime+ "   pYear: " + pYear + "  pMonth: " + pMonth
						+ "  pday " + pday);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	/**
	 * Joins all lines of the body with the line breaks dropped. Any exception, including the 10 s
	 * connect timeout, makes it return null.
	 */
	private String quest(String urladress) {
		URL url = null;

		String result = null;
		try {
			url = new URL(urladress);
			URLConnection conn = url.openConnection();
			conn.setConnectTimeout(10000);

			BufferedReader in = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));

			StringBuffer sb = new StringBuffer();
			String line;
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
			in.close();
			result = sb.toString();
			Log.d("TAG", "<<<<----->>>>  result: " + result);
		} catch (Exception e) {
			Log.d("TAG","网络连接超时");
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Creates the instance lazily on the first call; the method is not synchronized.
	 */
	public static BjTimeUtils getBjTimeUtils() {
		if (bjTimeUtils == null) {
			bjTimeUtils = new BjTimeUtils();
		}
		return bjTimeUtils;
	}

public int getBjTime(){
	return ptime;
}
	/**
	 * The server date's week of the year, or 0 while no date was read.
	 */
	public static int getBjTimeWeek() {
		int week = 0;
		// Week numbering follows the default Calendar's locale rules.
		Calendar cl = Calendar.getInstance();
		if (date != null) {
			cl.setTime(date);
			week = cl.get(Calendar.WEEK_OF_YEAR);

		}
		return week;

	}
	public static int getMonth(){
		return pMonth;
	}
	public static int getYear(){
		return pYear;
	}
	public static int getDay(){
		return pday;
	}
}
