/*
 * Holds a canonical Path, a comment string and numeric fields that default to -1 or null, plus a
 * Path list that starts empty and can grow.
 */
package okio.internal

import okio.Path

internal class u4e28il_2(
  val canonicalPath: Path,
  val ILil: Boolean = false,
  val comment: String = "",
  val I丨L: Long = -1L,
  val Ilil: Long = -1L,
  val l丨Li1LL: Long = -1L,
  val iI丨LLL1: Int = -1,
  val I丨iL: Long? = null,
  val L丨1丨1丨I: Long = -1L,
) {
  val 丨il = mutableListOf<Path>()
}
