/*
 * Immutable holder of two longs and an int; each getter returns a field of another name, e.g.
 * I1I() returns IL1Iii.
 */
package okio.internal;

public final class Iu4e28iL_2 {

  public final long IL1Iii;

  public final long ILil;

  public final int I1I;

  public Iu4e28iL_2(long IL1Iii, long ILil, int I1I) {
    this.IL1Iii = IL1Iii;
    this.ILil = ILil;
    this.I1I = I1I;
  }

  public final long I1I() {
    return IL1Iii;
  }

  public final long IL1Iii() {
    return ILil;
  }

  public final int ILil() {
    return I1I;
  }
}
