// Stands in for the NetEase NIM IM SDK (native + IM server; not on Maven Central): history query direction.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum { QUERY_OLD, QUERY_NEW }
