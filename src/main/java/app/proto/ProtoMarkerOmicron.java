package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

/**
 * Marker over ExtendableMessageOrBuilder; its members would bind every implementing class.
 */
public interface ProtoMarkerOmicron extends GeneratedMessageLite.ExtendableMessageOrBuilder {}
