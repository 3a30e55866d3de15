package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Adds no methods; any implementer is usable as plain Iu4e28L_2.
 */
public interface ProtoMarkerXi extends GeneratedMessageLite.Iu4e28L_2 {}
