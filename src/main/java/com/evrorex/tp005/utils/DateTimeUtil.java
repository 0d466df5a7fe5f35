package com.evrorex.tp005.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式化
 */
public class DateTimeUtil {

	/** 秒数化为整分钟数 */
	public static String formatTime(long seconds) {
		return String.valueOf(seconds / 60);
	}

	/** Unix 秒化为日期时间 */
	public static String getnextFormatDate(String seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
	}
}
