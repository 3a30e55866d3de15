/*
 * Mutable holder for an app's name, secret, key and token, with public fields and setters but a
 * getter only for the token.
 */
package com.amap.api.col.util;

public final class AppCredentials {
	public String appName;
	public String secret;
	public String key;
	public String token;

	public void setKey(String key) {
		this.key = key;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getToken() {
		return this.token;
	}
	public void setSecret(String secret) {
		this.secret = secret;
	}
	public void setAppName(String appName){
		this.appName = appName;
	}
}
