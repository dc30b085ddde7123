/*
 * Rebuilds a BitmapTeleporter from a Parcel by reading tagged fields until a position bound,
 * keeping a version code, a file descriptor and a type, and creates typed arrays for the
 * Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator<BitmapTeleporter> {
  @Override
  public final BitmapTeleporter createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.v(parcel);
    // Fields absent from the parcel keep these defaults: zero for the ints and null for the
    // descriptor.
    int versionCode = 0;
    ParcelFileDescriptor descriptor = null;
    int type = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Casting to char keeps the low 16 bits of the header as the field id; ids 1, 2 and 3 fill
      // versionCode, descriptor and type, and any other id goes to u.
      char fieldId = (char)header;
      if (fieldId != '\001') {
        if (fieldId != '\002') {
          if (fieldId != '\003') {
            SafeParcelReader.u(parcel, header);
            continue;
          }
          type = SafeParcelReader.q(parcel, header);
          continue;
        }
        descriptor =
            SafeParcelReader.g(parcel, header, ParcelFileDescriptor.CREATOR);
        continue;
      }
      versionCode = SafeParcelReader.q(parcel, header);
    }
    SafeParcelReader.m(parcel, end);
    return new BitmapTeleporter(versionCode, descriptor, type);
  }

  @Override
  public final BitmapTeleporter[] newArray(int size) {
    return new BitmapTeleporter[size];
  }
}
