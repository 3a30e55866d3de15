/*
 * A record tagged "gps" that holds a millisecond time and a type byte.
 */
package com.amap.api.col.util;

public final class GpsRecord extends BaseRecord {
	public long timeMillis;
	public byte type;
	
	public GpsRecord() {
		super("gps");
	}
}
