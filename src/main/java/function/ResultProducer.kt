package function

/**
 * Supplies a value on demand; implementers narrow the return type.
 */
fun interface ResultProducer {
    operator fun invoke(): Any?
}
