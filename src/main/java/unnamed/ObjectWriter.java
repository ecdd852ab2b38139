/*
 * Base for writers of Git-style objects, each identified by a digest over a header and a payload.
 * Byte-array and typed inserts all funnel into the abstract insertStreamImpl. computeId,
 * computeIdSlice and insertStream only hash data without storing it. DelegatingObjectWriter
 * forwards the overridable operations to another writer. UnsupportedObjectWriter can compute ids
 * but rejects storing, reading and pack parsing.
 */
package unnamed;

import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectDatabase;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackParser;

public abstract class ObjectWriter implements AutoCloseable {
   /**
    * Shared digest handed out by getDigest; the id helpers below create their own instead.
    */
   private final IdDigest digest = IdDigest.create();
   /**
    * Scratch buffer of 8192 bytes, created on first use and reused by every insertStream call on
    * this writer.
    */
   private byte[] buffer;

   public byte[] getBuffer() {
      byte[] b = this.buffer;
      if(b == null) {
         b = new byte[8192];
         this.buffer = b;
      }

      return b;
   }

   public abstract ObjectDatabase newReader();
   public abstract PackParser newPackParser(InputStream in) throws IOException;
   public abstract void flush() throws IOException;
   @Override
   public abstract void close();

   public ObjectId computeId(int type, byte[] payload) {
      return this.computeIdSlice(type, payload, 0, payload.length);
   }

   /**
    * The hash covers the encoded type, a space byte (32), the encoded length, a zero byte, and
    * then len payload bytes starting at off.
    */
   public ObjectId computeIdSlice(int type, byte[] payload, int off, int len) {
      IdDigest d = IdDigest.create();
      d.update(ByteEncoder.encodeType(type));
      d.update((byte)32);
      d.update(ByteEncoder.encodeSize(len));
      d.update((byte)0);
      d.update(payload, off, len);
      return d.finish();
   }

   public ObjectId insertRaw(int type, byte[] payload) throws IOException {
      return this.insertBytes(type, payload, 0, payload.length);
   }

   /**
    * Wraps the slice in a stream so storing goes through the single insertStreamImpl path with the
    * exact slice length.
    */
   public ObjectId insertBytes(int type, byte[] buf, int off, int len) throws IOException {
      return this.insertStreamImpl(type, len, new ByteArrayInputStream(buf, off, len));
   }

   /**
    * Only hashes: it builds the header like computeIdSlice, then reads the stream until length
    * bytes are consumed. Nothing is stored.
    */
   public ObjectId insertStream(int objectType, long length, InputStream in) throws IOException {
      IdDigest md = IdDigest.create();
      md.update(ByteEncoder.encodeType(objectType));
      md.update((byte)32);
      md.update(ByteEncoder.encodeSize(length));
      md.update((byte)0);
      byte[] buf = this.getBuffer();

      while(length > 0L) {
         // Each read asks for at most the remaining length or the buffer size. For example, 10000
         // bytes take a read of 8192 and then one of 1808 when the stream fills each request.
         int b = in.read(buf, 0, (int)Math.min(length, buf.length));
         // A stream that ends before length bytes gives an EOFException rather than an id for
         // truncated data.
         if(b < 0) {
            throw new EOFException(StringConfig.getInstance().eofMessage);
         }

         md.update(buf, 0, b);
         length -= b;
      }

      return md.finish();
   }

   public abstract ObjectId insertStreamImpl(int objectType, long length, InputStream in) throws IOException;

   /**
    * Stores the formatter's bytes as object type 4.
    */
   public final ObjectId insertTree(TreeData formatter) throws IOException {
      return this.insertRaw(4, formatter.getBytes());
   }

   /**
    * Stores the builder's bytes as object type 1.
    */
   public final ObjectId insertBlob(CommitBuilder inCore) throws IOException {
      return this.insertRaw(1, inCore.toBytes());
   }

   /**
    * Resets and returns the same digest on each call, so a caller must finish with it before the
    * next call.
    */
   public IdDigest getDigest() {
      return this.digest.reset();
   }

   /**
    * Both visitor hooks let the visitor pick the operation, with this writer passed as the
    * argument.
    */
   public final ObjectId accept(ObjectVisitor visitor) throws IOException {
      return visitor.accept(this);
   }

   public ObjectId visitWith(ObjectVisitor visitor) {
      return visitor.visitWith(this);
   }

   /**
    * Forwarding writer that calls delegate() afresh in each forwarded method. Final methods and
    * getDigest are inherited, so insertTree and insertBlob reach the delegate through insertRaw,
    * while getDigest uses this wrapper's own digest.
    */
   public abstract static class DelegatingObjectWriter extends ObjectWriter {
      public abstract ObjectWriter delegate();

      @Override
      public byte[] getBuffer() {
         return this.delegate().getBuffer();
      }

      @Override
      public ObjectId computeIdSlice(int type, byte[] payload, int off, int len) {
         return this.delegate().computeIdSlice(type, payload, off, len);
      }

      @Override
      public ObjectId insertStreamImpl(int objectType, long length, InputStream in) throws IOException {
         return this.delegate().insertStreamImpl(objectType, length, in);
      }

      @Override
      public ObjectId insertBytes(int objectType, byte[] payload, int off, int len) throws IOException {
         return this.delegate().insertBytes(objectType, payload, off, len);
      }

      @Override
      public ObjectId insertStream(int objectType, long length, InputStream fromStream) throws IOException {
         return this.delegate().insertStream(objectType, length, fromStream);
      }

      @Override
      public ObjectId insertRaw(int type, byte[] payload) throws IOException {
         return this.delegate().insertRaw(type, payload);
      }

      @Override
      public ObjectId computeId(int type, byte[] payload) {
         return this.delegate().computeId(type, payload);
      }

      @Override
      public PackParser newPackParser(InputStream in) throws IOException {
         return this.delegate().newPackParser(in);
      }

      @Override
      public ObjectDatabase newReader() {
         // The delegate's reader is wrapped so that its getWriter returns this forwarding writer
         // rather than the inner one.
         final ObjectDatabase r = this.delegate().newReader();
         return new ObjectDatabase.Wrapper() {
            @Override
            public ObjectDatabase getDelegate() {
               return r;
            }

            @Override
            public ObjectWriter getWriter() {
               return DelegatingObjectWriter.this;
            }
         };
      }

      @Override
      public void flush() throws IOException {
         this.delegate().flush();
      }

      @Override
      public void close() {
         this.delegate().close();
      }

      @Override
      public ObjectId visitWith(ObjectVisitor visitor) {
         return this.delegate().visitWith(visitor);
      }
   }

   /**
    * Every storing insert ends in insertStreamImpl and throws UnsupportedOperationException. Id
    * computation and the hashing-only insertStream still work, and flush and close do nothing.
    */
   public static class UnsupportedObjectWriter extends ObjectWriter {
      @Override
      public ObjectDatabase newReader() {
         throw new UnsupportedOperationException();
      }

      @Override
      public ObjectId insertStreamImpl(int objectType, long length, InputStream in) throws IOException {
         throw new UnsupportedOperationException();
      }

      @Override
      public PackParser newPackParser(InputStream in) throws IOException {
         throw new UnsupportedOperationException();
      }

      @Override
      public void flush() throws IOException {
      }

      @Override
      public void close() {
      }
   }
}
