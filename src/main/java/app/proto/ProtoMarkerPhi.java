package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Iu4e28L_2 marker with no members; distinct from siblings by type alone.
 */
public interface ProtoMarkerPhi extends GeneratedMessageLite.Iu4e28L_2 {}
