/*
 * Serializes and rebuilds FileTeleporter through the SafeParcel field-header format.
 * writeTeleporter puts version, descriptor, MIME type and file name into one object as fields 1 to
 * 4. readTeleporter walks the field headers up to the object's recorded end and keeps the known
 * ids. It then builds a teleporter that holds only the descriptor, since the payload bytes never
 * travel in the parcel itself.
 */
package com.google.android.gms.feedback;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class FileTeleporterCreator implements Parcelable.Creator<FileTeleporter> {
   static void writeTeleporter(FileTeleporter teleporter, Parcel parcel, int flags) {
      // The begin and finish calls record the object's length so a reader can find where it ends.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, teleporter.mVersionCode);
      SafeParcelWriter.writeParcelable(parcel, 2, teleporter.descriptor, flags, false);
      SafeParcelWriter.writeString(parcel, 3, teleporter.mMimeType, false);
      SafeParcelWriter.writeString(parcel, 4, teleporter.fileName, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }

   @Override
   public FileTeleporter createFromParcel(Parcel parcel) {
      return this.readTeleporter(parcel);
   }

   @Override
   public FileTeleporter[] newArray(int size) {
      return this.newTeleporterArray(size);
   }

   public FileTeleporter readTeleporter(Parcel parcel) {
      String fileName = null;
      // Returns the parcel position where this object ends, which bounds the loop below.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Fields missing from the parcel keep these defaults: version 0 and null descriptor, type
      // and name.
      int versionCode = 0;
      String mimeType = null;
      ParcelFileDescriptor descriptor = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            versionCode = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
            break;
         case 3:
            mimeType = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            fileName = SafeParcelReader.createString(parcel, header);
            break;
         default:
            // Unknown ids are skipped by their recorded size, so parcels with extra fields still
            // parse.
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Ending anywhere but the recorded end means a field read past the object's bounds, so
      // parsing fails instead of returning.
      if(parcel.dataPosition() != end) {
         StringBuilder message = (new StringBuilder()).append("Overread allowed size end=");
         throw new SafeParcelReader.ParseException(message.append(end).toString(), parcel);
      } else {
         return new FileTeleporter(versionCode, descriptor, mimeType, fileName);
      }
   }

   /**
    * Elements start as null.
    */
   public FileTeleporter[] newTeleporterArray(int size) {
      return new FileTeleporter[size];
   }
}
