package app.proto;

/**
 * Marker type over MessageLiteOrBuilder; declaring methods here would oblige all implementers.
 */
public interface ProtoMarkerKappa extends kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder {}
