package binder;

import android.os.Parcel;

public class BinderStubBase extends android.os.Binder implements android.os.IInterface {
  protected BinderStubBase(String descriptor) {
    attachInterface(this, descriptor);
  }

  /**
   * Subclasses override this; the base version throws a NullPointerException.
   */
  protected boolean onTransactInternal(int transactionCode, Parcel data, Parcel reply, int flags) {
    throw null;
  }

  public final android.os.IBinder asBinder() {
    return this;
  }

  public final boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
    // Codes above LAST_CALL_TRANSACTION are system transactions. A code the base Binder
    // does not handle falls through without an interface check.
    if (transactionCode > LAST_CALL_TRANSACTION) {
      boolean handled = super.onTransact(transactionCode, data, reply, flags);
      if (handled) return true;
    } else {
      // User codes must carry this interface's token, or enforceInterface throws
      // SecurityException.
      data.enforceInterface(this.getInterfaceDescriptor());
    }

    return onTransactInternal(transactionCode, data, reply, flags);
  }
}
