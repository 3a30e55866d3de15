/*
 * Holds three strings, a label, a value and a digest, set in the constructor and read through
 * getters.
 */
package com.amap.api.col.util;

public final class StringTriple {
	public String label;
	public String value;
	public String digest;

	public StringTriple(String label, String value, String digest) {
		this.label = label;
		this.value = value;
		this.digest = digest;
	}
	
	public final String getDigest() {
		return this.digest;
	}
	
    public final String getLabel() {
		return this.label;
	}

	public final String getValue() {
		return this.value;
	}
}
