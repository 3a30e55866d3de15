package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Empty extension of Iu4e28L_2; implementers need nothing besides its methods.
 */
public interface ProtoMarkerNu extends GeneratedMessageLite.Iu4e28L_2 {}
