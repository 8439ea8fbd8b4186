/*
 * Carries a named, typed byte payload across a parcel by writing it into an unlinked temporary
 * file and sending only a file descriptor. The sender builds an instance from bytes and must call
 * setTempDir before writeToParcel. writeToParcel fills the file with length, MIME type, name and
 * bytes, then hands off to the creator, which writes version, descriptor, type and name. An
 * instance read from a parcel holds only the descriptor, and get() reads the same layout back from
 * it. An instance that still holds its bytes returns them from get() directly.
 */
package com.google.android.gms.feedback;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileTeleporter implements SafeParcelable {
   public static final Parcelable.Creator<FileTeleporter> CREATOR = new FileTeleporterCreator();
   final String fileName;
   /**
    * Set only by the public constructor; null on instances rebuilt from a parcel, which carry the
    * descriptor instead.
    */
   private byte[] data;
   /**
    * Comes from the parcel reader or from openTempStream; when non-null, get() reads the payload
    * from it and writeToParcel skips writing the file.
    */
   ParcelFileDescriptor descriptor;
   private File tempDir;
   final String mMimeType;
   final int mVersionCode;

   /**
    * Used by the creator when reading a parcel, so data and tempDir stay null.
    */
   FileTeleporter(int versionCode, ParcelFileDescriptor parcelFileDescriptor, String mimeType, String fileName) {
      this.mVersionCode = versionCode;
      this.descriptor = parcelFileDescriptor;
      this.mMimeType = mimeType;
      this.fileName = fileName;
   }

   public FileTeleporter(byte[] data, String mimeType, String fileName) {
      // No descriptor yet, so writeToParcel will create and fill the temporary file.
      this(1, (ParcelFileDescriptor)null, mimeType, fileName);
      this.data = data;
   }

   /**
    * Catches close failures and only logs them, so the finally blocks that call this need no try
    * of their own.
    */
   private void closeQuietly(Closeable closeable) {
      try {
         closeable.close();
      } catch (IOException e) {
         Log.w("FileTeleporter", "Could not close stream", e);
      }

   }

   // Opens a temporary file in tempDir, keeps a read-only descriptor to it and unlinks it,
   // so the data stays reachable only through the descriptor.
   private FileOutputStream openTempStream() {
      // Precondition: a directory is required before the file can be created.
      if(this.tempDir == null) {
         throw new IllegalStateException("setTempDir() must be called before writing this object to a parcel");
      } else {
         File file;
         try {
            file = File.createTempFile("teleporter", ".tmp", this.tempDir);
         } catch (IOException e) {
            throw new IllegalStateException("Could not create temporary file", e);
         }

         FileOutputStream stream;
         try {
            stream = new FileOutputStream(file);
            this.descriptor = ParcelFileDescriptor.open(file, 268435456);
         } catch (FileNotFoundException e) {
            throw new IllegalStateException("Temporary file is somehow already deleted");
         }

         file.delete();
         return stream;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public Pair<String, Pair<String, byte[]>> get() {
      Pair pair;
      if(this.descriptor == null) {
         pair = Pair.create(this.fileName, Pair.create(this.mMimeType, this.data));
      } else {
         DataInputStream stream = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(this.descriptor));
         byte[] bytes;
         String mimeType;
         String name;
         try {
            // Reads in exactly the order writeToParcel wrote: an int length, two modified UTF-8
            // strings, then the raw bytes.
            int length = stream.readInt();
            long size = this.descriptor.getStatSize();
            // getStatSize is negative when the size is unknown, so only then is the upper bound
            // skipped; for example, a length of 5000 in a 100-byte file fails here before any
            // buffer is allocated.
            if(length < 0 || (size >= 0L && (long)length > size)) {
               throw new IOException("Invalid data length: " + length);
            }
            bytes = new byte[length];
            mimeType = stream.readUTF();
            name = stream.readUTF();
            stream.readFully(bytes);
         } catch (IOException e) {
            // I/O failures surface as unchecked exceptions, so callers of get() need no
            // checked-exception handling.
            throw new IllegalStateException("Could not read from parcel file descriptor", e);
         } finally {
            // Closing the AutoCloseInputStream also closes the descriptor.
            this.closeQuietly(stream);
         }

         pair = Pair.create(name, Pair.create(mimeType, bytes));
      }

      return pair;
   }

   public void setTempDir(File tempDir) {
      if(tempDir == null) {
         throw new NullPointerException("Cannot set null temp directory");
      } else {
         this.tempDir = tempDir;
      }
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Only an instance still holding raw bytes writes the file; one that already has a
      // descriptor passes it through unchanged.
      if(this.descriptor == null) {
         FileOutputStream fileStream = this.openTempStream();
         DataOutputStream stream = new DataOutputStream(fileStream);

         try {
            // The length prefix lets get() size its buffer before reading the bytes.
            stream.writeInt(this.data.length);
            // writeUTF throws for strings over 65535 encoded bytes, which ends up as an
            // IllegalStateException.
            stream.writeUTF(this.mMimeType);
            stream.writeUTF(this.fileName);
            stream.write(this.data);
         } catch (IOException e) {
            throw new IllegalStateException("Could not write into unlinked file", e);
         } finally {
            this.closeQuietly(stream);
         }
      }

      // Runs after the file is written, so the descriptor field now refers to the temporary file.
      FileTeleporterCreator.writeTeleporter(this, dest, flags);
   }
}
