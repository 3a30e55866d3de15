package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * ExtendableMessageOrBuilder marker with no members; distinct from siblings by type alone.
 */
public interface ProtoMarkerPhi extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
