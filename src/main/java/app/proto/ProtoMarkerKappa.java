package app.proto;

/**
 * Marker type over LlLI1_2; declaring methods here would oblige all implementers.
 */
public interface ProtoMarkerKappa extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
