/*
 * Static number helpers: BigDecimal-backed double arithmetic, rounding and size formatting, hex
 * output, random numbers, an IPv4 check and 16-byte key padding. formatNumberString parses cleaned
 * text and rounds it through roundToScale, and toMegabytesText feeds formatNumberString. Nothing
 * else is shared except defaultScale, which the two-argument divide uses.
 */
package app.util4;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {

	// 默认除法运算精度
	public static final int defaultScale = 10;

	/**
	 * toString keeps the printed decimal, so 0.1 + 0.2 gives 0.3; subtract, multiply and divide
	 * work the same way.
	 */
	public static Double add(Double v1, Double v2) {
		BigDecimal b1 = new BigDecimal(v1.toString());
		BigDecimal b2 = new BigDecimal(v2.toString());
		return b1.add(b2).doubleValue();
	}

	public static String roundToScale(double value,int Scale) {

		String s = String.valueOf(value);
		String ret="";
		try {
			BigDecimal b = new BigDecimal(value);
			double f1=b.setScale(Scale, BigDecimal.ROUND_HALF_UP).doubleValue();
			// Pads to Scale digits, so 1.5 at scale 2 gives "1.50"; a negative Scale fails here,
			// and the catch returns the plain value text.
			ret=String.format("%."+Scale+"f", f1);
		} catch (Exception e) {
			e.printStackTrace();
			return s;
		}
		return ret;
	}

	public static String formatNumberString(String text,int Scale) {
		String ret = text;
		try {
			if(text==null||"null".equalsIgnoreCase(text)){
				text="0";
			}
			// Null or "null" yields "0.00" at scale 2, and "45.6%" yields "45.60"; a bare "--"
			// empties the text, fails to parse, and "" is returned.
			text = text.replace("%", "");
			text = text.replace("--", "");
			double value = Double.parseDouble(text);
			ret = roundToScale(value, Scale);

		} catch (Exception e) {
			e.printStackTrace();
			ret = text;
		}
		return ret;
	}
	
	public static String toMegabytesText(String Text) {
		if(TextUtils.isEmpty(Text)){
			return "0";
		}
		float value=Float.valueOf(Text);
		// "2097152" becomes 2.0 and then "2.00"; text that is not a number throws from
		// Float.valueOf.
		value=value/1048576;
		return NumberUtils.formatNumberString(String.valueOf(value),2);
	}
	
	/**
	 * 计算两点之间的距离
	 */
	public static float distance(float x1, float y1, float x2, float y2) {
		float deltaX = x2 - x1;
		float deltaY = y2 - y1;

		return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
	}

	/** 
		* 将字节数组的指定区段转换成十六进制字符串
		*/
	public static String bytesToHex(byte[] buff, int start, int len) {
		StringBuffer sb = new StringBuffer(len * 2);
		for (int i = start; i < start + len; i++) {
			// The sign bits that >> brings in on negative bytes are masked off in hexDigit, so
			// 0xAB yields "ab".
			sb.append(hexDigit(buff[i] >> 4));
			sb.append(hexDigit(buff[i]));
		}
		return sb.toString();
	}
	
	// 取低四位对应的小写十六进制字符
	public static char hexDigit(int x) {
			int digit = x & 0xF;
			if (digit >= 10) {
				digit += 'a' - 10;
			} else {
				digit += '0';
			}
			return (char) digit;
	}
	// 生成三位随机数
	public static long getThreeRandomNumber() {
		boolean boo = false;
		long i = 0;
		while (!boo) {
			// Rounded values run from 0 to 1000, so the loop returns a number from 101 to 1000.
			i = Math.round(Math.random() * 1000);
			if(i>100){
				boo = true;
			}
		}
		return i;
	}

	
	public static Double divide(Double v1, Double v2) {
		return divide(v1, v2, defaultScale);
	}

	public static Double divide(Double v1, Double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(v1.toString());
		BigDecimal b2 = new BigDecimal(v2.toString());
		// A zero divisor throws ArithmeticException; 1.0 / 3.0 at the default scale gives
		// 0.3333333333.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static String formatPercent(Float value) {
		// 0.1234f gives "12.34", with no percent sign.
		return new DecimalFormat("#####0.00").format(value.floatValue() * 100.0F);
	}

	public Double dmsToDegrees(int degree, int min, int second) {
		// 30°15'36" gives 30 + 0.25 + 0.01 = 30.26.
		return Double.valueOf(degree + (min / 60.0) + (second / 3600.0));
	}

	/**
	 * 返回一个十的倍数数内的随机整数
	 */
	public static long randomIfMultipleOfTen(int range) {
		// 0 passes the test and nextInt(0) throws; 30 gives 0 to 29, and 25 gives 0.
		return range % 10 == 0 ? new Random().nextInt(range) : 0;
	}

	public static void printRandomDemo(String[] args) {
		long randomNumber = randomIfMultipleOfTen(10000);
		System.out.println("randomNumber " + randomNumber);
	}

	public static boolean isValidIpAddress(String ip) {
		Pattern pattern = Pattern
				.compile("((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}");
		Matcher matcher = pattern.matcher(ip);
		return matcher.matches();
	}

	public static byte[] toFixedKeyBytes(String key) throws Exception {
		byte[] realKey = null;
		String releKey = null;
		if (key.length() > 16) {
			releKey = key.substring(0, 16);
		} else {
			releKey = key;
		}
		byte[] temp = releKey.getBytes("UTF-8");
		realKey = new byte[16];
		// UTF-8 bytes fill at most 16 bytes: "abc" leaves 13 zero bytes, and multibyte text is cut
		// at byte 16.
		System.arraycopy(temp, 0, realKey, 0, Math.min(temp.length, realKey.length));
		return realKey;
	}

	public static Double multiply(Double v1, Double v2) {

		BigDecimal b1 = new BigDecimal(v1.toString());
		BigDecimal b2 = new BigDecimal(v2.toString());
		return b1.multiply(b2).doubleValue();
	}

	
	public static String formatSize(long size) {
		// 单位字符串数组
		String units[] = { "KB", "M", "G" };
		float result = 0;
		String unit = units[0];
		// Sizes up to 1024 keep result at 0 and print "0KB"; 1536 prints "1.5KB".
		if (size > 1024) {
			result = size / 1024f;
			if (result > 1024) {
				result /= 1024f;
				unit = units[1];
				if (result > 1024) {
					result /= 1024f;
					unit = units[2];
				}

			}
		}
		// 每三位分组
		DecimalFormat df = new DecimalFormat();
		df.setGroupingSize(3);
		return df.format(result) + unit;
	}

	/**
	 * 格式化文件大小
	 */
	public static String formatFileSize(long size) {
		double kb = size / 1024.0, mb = kb / 1024.0;
		double gb = mb / 1024.0, tb = gb / 1024.0;
		// 保留两位小数
		NumberFormat nFromat = new DecimalFormat("0.00");
		// Each test is strictly above 1, so 1024 bytes prints "1024.00b" and 1536 prints "1.50kb".
		if (tb > 1) {
			return nFromat.format(tb).concat("T");
		}
		if (gb > 1) {
			return nFromat.format(gb).concat("G");
		}
		if (mb > 1) {
			return nFromat.format(mb).concat("m");
		}
		if (kb > 1) {
			return nFromat.format(kb).concat("kb");
		}
		return nFromat.format(size).concat("b");
	}
	public static Double subtract(Double v1, Double v2) {
		BigDecimal b1 = new BigDecimal(v1.toString());
		BigDecimal b2 = new BigDecimal(v2.toString());
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 四舍五入转换为Integer
	 */
	public static int roundToInt(float value) {
		// Shifts 0.5 away from zero, then truncates: 2.5 gives 3, -2.5 gives -3, and 2.4 gives 2.
		if (value > 0) {
			value = (value*10+5)/10;
		} else if (value < 0) {
			value = (value*10-5)/10;
		} else {
			return 0;
		}
		return (int)value;
	}
}
