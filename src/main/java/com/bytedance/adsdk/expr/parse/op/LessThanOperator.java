/*
 * Evaluates a < b for a left operand typed Object and a right operand typed Number. Integral lefts
 * unbox to int or long and a Double to double, while Float lefts and numeric Strings go through
 * lessThan with a float left side. Results follow Java's binary numeric promotion, and unmatched
 * types raise UnsupportedOperationException.
 */
package com.bytedance.adsdk.expr.parse.op;

import androidx.fragment.app.a_2;

/**
 * a < b
 * <p>
 * 布尔值默认不能比较大小
 */
public class LessThanOperator {
	/**
	 * a < b
	 */
	public static Boolean lessThan(float valueA, Number valueB) {
		// Each boxed right type is unboxed and promoted against the float valueA, and integral
		// values become float. So lessThan(16777216f, Integer 16777217) returns false, because the
		// int rounds to 16777216f. Other Number subclasses reach the exception, and NaN on either
		// side gives false.
		if (valueB instanceof Integer) {
			return valueA < (int) valueB;
		} else if (valueB instanceof Short) {
			return valueA < (short) valueB;
		} else if (valueB instanceof Byte) {
			return valueA < (byte) valueB;
		} else if (valueB instanceof Long) {
			return valueA < (long) valueB;
		} else if (valueB instanceof Float) {
			return valueA < (float) valueB;
		} else if (valueB instanceof Double) {
			// Here valueA widens to double, so lessThan(0.1f, Double 0.1) compares
			// 0.10000000149011612 < 0.1 and returns false.
			return valueA < (double) valueB;
		} else {
			throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
		}
	}

	/**
	 * 数值或数值字符串 a 与数值 b 比较 a < b
	 */
	public static Boolean objectLessThan(Object valueA, Number valueB) {
		// Integer, Short and Byte lefts are compared as int. For example, Byte -3 against Float
		// -2.5f promotes -3 to -3.0f and returns true.
		if (valueA instanceof Integer) {
			int left = (int) valueA;

			if (valueB instanceof Integer) {
				return left < (int) valueB;
			} else if (valueB instanceof Short) {
				return left < (short) valueB;
			} else if (valueB instanceof Byte) {
				return left < (byte) valueB;
			} else if (valueB instanceof Long) {
				return left < (long) valueB;
			} else if (valueB instanceof Float) {
				return left < (float) valueB;
			} else if (valueB instanceof Double) {
				return left < (double) valueB;
			} else {
				throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
			}
		} else if (valueA instanceof Short) {
			int left = (short) valueA;

			if (valueB instanceof Integer) {
				return left < (int) valueB;
			} else if (valueB instanceof Short) {
				return left < (short) valueB;
			} else if (valueB instanceof Byte) {
				return left < (byte) valueB;
			} else if (valueB instanceof Long) {
				return left < (long) valueB;
			} else if (valueB instanceof Float) {
				return left < (float) valueB;
			} else if (valueB instanceof Double) {
				return left < (double) valueB;
			} else {
				throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
			}
		} else if (valueA instanceof Byte) {
			int left = (byte) valueA;

			if (valueB instanceof Integer) {
				return left < (int) valueB;
			} else if (valueB instanceof Short) {
				return left < (short) valueB;
			} else if (valueB instanceof Byte) {
				return left < (byte) valueB;
			} else if (valueB instanceof Long) {
				return left < (long) valueB;
			} else if (valueB instanceof Float) {
				return left < (float) valueB;
			} else if (valueB instanceof Double) {
				return left < (double) valueB;
			} else {
				throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
			}
		} else if (valueA instanceof Long) {
			// A long left against a Float right is converted to float, so values above 2^24 may
			// round before the comparison.
			long left = (long) valueA;

			if (valueB instanceof Integer) {
				return left < (int) valueB;
			} else if (valueB instanceof Short) {
				return left < (short) valueB;
			} else if (valueB instanceof Byte) {
				return left < (byte) valueB;
			} else if (valueB instanceof Long) {
				return left < (long) valueB;
			} else if (valueB instanceof Float) {
				return left < (float) valueB;
			} else if (valueB instanceof Double) {
				return left < (double) valueB;
			} else {
				throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
			}
		} else if (valueA instanceof Float) {
			// Float lefts share lessThan's float-precision rules.
			return lessThan((float) valueA, valueB);
		} else if (valueA instanceof Double) {
			double left = (double) valueA;

			if (valueB instanceof Integer) {
				return left < (int) valueB;
			} else if (valueB instanceof Short) {
				return left < (short) valueB;
			} else if (valueB instanceof Byte) {
				return left < (byte) valueB;
			} else if (valueB instanceof Long) {
				return left < (long) valueB;
			} else if (valueB instanceof Float) {
				return left < (float) valueB;
			} else if (valueB instanceof Double) {
				return left < (double) valueB;
			} else {
				throw new UnsupportedOperationException(a_2.l(valueB, "This type of addition operation is not supported"));
			}
		} else if (valueA instanceof String) {
			try {
				// Float.parseFloat trims whitespace and accepts exponent forms, so " 1e2 " against
				// Long 150 compares 100.0f < 150.0f and returns true.
				float left = Float.parseFloat((String) valueA);
				return lessThan(left, valueB);
			} catch (NumberFormatException e) {
				// A non-numeric string is reported by its class name java.lang.String rather than
				// by its text.
				throw new UnsupportedOperationException(valueA.getClass().getName() + "This type of addition operation is not supported");
			}
		} else {
			// A null valueA throws NullPointerException from getClass(); Boolean and other types
			// throw UnsupportedOperationException.
			throw new UnsupportedOperationException(valueA.getClass().getName() + "This type of addition operation is not supported");
		}
	}
}
