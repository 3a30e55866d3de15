package app.proto;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own. Everything comes from MessageLiteOrBuilder.
 */
public interface LiteOptions extends MessageLiteOrBuilder {
}
