/*
 * Client-side base for Binder proxies: it holds the remote IBinder and the interface descriptor,
 * and it sends transactions either two-way or one-way. A caller gets a parcel from
 * obtainParcelWithToken, which writes the descriptor token first, then writes its arguments and
 * hands the parcel to a transact method. Both transact methods recycle the parcel, so it must not
 * be used afterwards.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase implements IInterface {
  private final IBinder binder;

  protected BinderProxyBase(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  private final String descriptor;

  public final IBinder asBinder() {
    return binder;
  }

  protected final Parcel obtainParcelWithToken() {
    final Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }

  protected final void transactWithReply(int transactionCode, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();

    try {
      binder.transact(transactionCode, data, reply, 0);
      // readException rethrows an exception that the remote side wrote into the reply; the finally
      // block still recycles both parcels.
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }

  // Sends the given transaction as a one-way call; a RemoteException is passed on unchecked.
  protected final void transactOneway(int transactionCode, Parcel parcel) {
    try {
      try {
        binder.transact(transactionCode, parcel, null, IBinder.FLAG_ONEWAY);
      } finally {
        parcel.recycle();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and T is inferred as RuntimeException at the call site, so any
    // Throwable, checked ones included, leaves unwrapped.
    throw (T) thrown;
  }
}
