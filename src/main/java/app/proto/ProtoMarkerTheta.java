package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Empty on purpose here; any value of this type is also Iu4e28L_2.
 */
public interface ProtoMarkerTheta extends GeneratedMessageLite.Iu4e28L_2 {}
