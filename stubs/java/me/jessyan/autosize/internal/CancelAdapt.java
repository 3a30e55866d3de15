// Stands in for AndroidAutoSize's CancelAdapt: marker interface, an Activity implementing it opts out of adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
