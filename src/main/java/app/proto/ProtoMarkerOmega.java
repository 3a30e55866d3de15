package app.proto;

/**
 * Marker only; implementing it requires exactly the members LlLI1_2 declares.
 */
public interface ProtoMarkerOmega extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
