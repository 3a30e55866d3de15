package app.proto;

/**
 * Declares no members, so its contract equals that of LlLI1_2 exactly.
 */
public interface ProtoMarkerLambda extends kotlin.reflect.jvm.internal.impl.protobuf.LlLI1_2 {}
