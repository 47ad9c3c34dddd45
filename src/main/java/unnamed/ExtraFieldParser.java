/*
 * Parses a ZIP extra-field block into ExtraField objects. A static map links header ids to
 * ExtraFieldCreator instances, each built with its own selector number. parseExtraFields walks the
 * block record by record, asking an ExtraFieldFactory to create and fill a field for each header,
 * and fillExtraField parses a field's slice as local or central data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipException;

public abstract class ExtraFieldParser {
   public static final ConcurrentHashMap parsers = new ConcurrentHashMap<>();
   /**
    * Type argument for toArray; when no field was parsed, toArray returns this same shared array.
    */
   public static final ExtraField[] emptyFields = new ExtraField[0];

   static {
      parsers.put(AsiFieldType.HEADER_ID, new ExtraFieldCreator(0));
      parsers.put(TimestampFieldType.HEADER_ID, new ExtraFieldCreator(9));
      parsers.put(UnixOwnerFieldType.HEADER_ID, new ExtraFieldCreator(10));
      parsers.put(JarMarkerType.HEADER_ID, new ExtraFieldCreator(11));
      parsers.put(ConstantKeyProvider.KEY, new ExtraFieldCreator(12));
      parsers.put(UnicodeCommentType.HEADER_ID, new ExtraFieldCreator(13));
      parsers.put(Zip64FieldType.HEADER_ID, new ExtraFieldCreator(1));
      parsers.put(NtfsFieldType.HEADER_ID, new ExtraFieldCreator(2));
      parsers.put(CertificateFieldTypes.X509_ID, new ExtraFieldCreator(3));
      parsers.put(CertificateFieldTypes.FILE_ID, new ExtraFieldCreator(4));
      parsers.put(CertificateFieldTypes.DIRECTORY_ID, new ExtraFieldCreator(5));
      parsers.put(EncryptionHeaderType.HEADER_ID, new ExtraFieldCreator(6));
      parsers.put(CertificateFieldTypes.RECIPIENTS_ID, new ExtraFieldCreator(7));
      parsers.put(AlignmentFieldType.HEADER_ID, new ExtraFieldCreator(8));
   }

    public static void fillExtraField(ExtraField field, byte[] data, int offset, int length, boolean local) throws ZipException {
       try {
          if (local) {
             field.parseLocal(data, offset, length);
          } else {
             field.parseCentral(data, offset, length);
          }
       } catch (ArrayIndexOutOfBoundsException e) {
          // An out-of-range read inside the slice becomes a ZipException naming the header id in
          // hex, with the original exception kept as cause.
          String message = "Failed to parse corrupt ZIP extra field of type "
                  + Integer.toHexString(field.getHeader().value);
          int state = ZipSupport.state;
          ZipException z;
          z = new ZipException(message);
          z.initCause(e);
          throw z;
       }

    }

    public static ExtraField[] parseExtraFields(byte[] data, boolean local, ExtraFieldFactory factory) throws ZipException {
       ArrayList fields = new ArrayList<>();
       int length = data.length;
       int start = 0;

       // Each record needs 4 header bytes: a 2-byte id at start and a 2-byte length at start+2,
       // and a remainder under 4 bytes is ignored. In a 12-byte block, a record at 0 with length 4
       // ends at 8; a header at 8 with length 0 ends the loop at 12, while length 4 there would
       // overrun.
       while(start <= length - 4) {
          HeaderReader header = new HeaderReader(start, data);
          HeaderReader lengthReader = new HeaderReader(start + 2, data);
          int dataStart = start + 4;
          int dataLength = lengthReader.value;
          if (dataStart + dataLength > length) {
             // The factory decides what to make of the bytes from start to the end; a null result
             // adds nothing, and parsing stops either way.
             ExtraField unparseable = factory.onUnparseableExtraField(data, start, length - start, local, dataLength);
             if (unparseable != null) {
                fields.add(unparseable);
             }
             break;
          }

          ExtraField field;
          try {
             field = factory.createExtraField(header);
             // A null from either factory call raises NullPointerException with these messages
             // instead of storing null.
             Objects.requireNonNull(field, "createExtraField must not return null");
             field = factory.fill(field, data, dataStart, dataLength, local);
             Objects.requireNonNull(field, "fill must not return null");
          } catch (InstantiationException e) {
             // Creation failures surface as ZipException with the same message and the original as
             // cause.
             String message = e.getMessage();
             int state = ZipSupport.state;
             ZipException z;
             z = new ZipException(message);
             z.initCause(e);
             throw z;
          } catch (IllegalAccessException e) {
             String message = e.getMessage();
             int state = ZipSupport.state;
             ZipException z;
             z = new ZipException(message);
             z.initCause(e);
             throw z;
          }

          fields.add(field);
          // Advances past the 4 header bytes and the data.
          start += dataLength + 4;
       }

       return (ExtraField[])fields.toArray(emptyFields);
    }
 }
