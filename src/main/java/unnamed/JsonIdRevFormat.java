package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.googlecode.protobuf.format.JsonFormat;

import java.io.IOException;

public class JsonIdRevFormat extends JsonFormat {
  /**
   * A {@link JsonFormat.Tokenizer} which will parse "_id" and
   * "_rev" as "id" and "rev", respectively.
   */
  public static class IdRevParser extends JsonFormat.Tokenizer {
    public IdRevParser(CharSequence input) {
      super(input);
    }

    /**
     * Reads a string, converting "_id" and "_rev" to "id" and "rev"
     * and leaving all other values unmodified.
     */
    @Override
    public String consumeIdentifier() throws ParseException {
      String fieldName = super.consumeIdentifier();
      if ("_id".equals(fieldName)) {
        return "id";
      } else if ("_rev".equals(fieldName)) {
        return "rev";
      } else {
        return fieldName;
      }
    }
  }

  /**
   * A {@link JsonFormat.JsonGenerator} which will write "id" and "rev" as
   * "_id" and "_rev", respectively.
   */
  public static class IdRevWriter extends JsonFormat.JsonGenerator {
    public IdRevWriter(Appendable output) {
      super(output);
    }

    @Override
    public void print(CharSequence str) throws IOException {
      if ("id".equals(str)) {
        super.print("_id");
      } else if ("rev".equals(str)) {
        super.print("_rev");
      } else {
        super.print(str);
      }
    }
  }

  /**
   * Parse the JSON format from {@code input} and merge the contents into
   * {@code builder}.
   */
  public static void parseInto(CharSequence input, ExtensionRegistry extensionRegistry,
                               Message.Builder builder) throws ParseException {
    Tokenizer tokenizer = new IdRevParser(input);
    tokenizer.consume("{");
    while (!tokenizer.tryConsume("}")) {
      mergeField(tokenizer, extensionRegistry, builder);
    }
  }

  /** Print the fields in an UnknownFieldSet. */
  public static void printUnknownFields(UnknownFieldSet unknownFields,
                                        Appendable output) throws IOException {
    IdRevWriter generator = new IdRevWriter(output);
    generator.print("{");
    printUnknownFields(unknownFields, generator);
    generator.print("}");
  }

  /**
   * Parse the JSON format from a {@link Readable} and merge the contents into
   * the {@code builder}.
   */
  public static void mergeReadable(Readable input, Message.Builder builder) throws IOException {
    mergeReadableWithRegistry(input, ExtensionRegistry.getEmptyRegistry(), builder);
  }

  /**
   * Parse the JSON format from a {@link Readable} and merge the contents into
   * the {@code builder}.
   */
  public static void mergeReadableWithRegistry(Readable input, ExtensionRegistry registry,
                                               Message.Builder builder) throws IOException {
    parseInto(toStringBuilder(input), registry, builder);
  }

  /** Parse the JSON format from a CharSequence and merge contents into message. */
  public static void parseCharSequence(CharSequence charSequence, Message.Builder builder)
      throws ParseException {
    parseInto(charSequence, ExtensionRegistry.getEmptyRegistry(), builder);
  }

  /**
   * Generates a JSON representation of the {@code Message} given, writing the resulting
   * JSON text to the {@code Appendable} given.
   */
  public static void printMessage(Message message, Appendable output) throws IOException {
    IdRevWriter generator = new IdRevWriter(output);
    generator.print("{");
    print(message, generator);
    generator.print("}");
  }

  /** Generates a JSON representation of the {@code Message}. */
  public static String messageToJson(Message message) {
    try {
      StringBuilder result = new StringBuilder();
      printMessage(message, result);
      return result.toString();
    } catch (IOException e) {
      throw new RuntimeException("Writing to a StringBuilder threw an IOException (should never "
          + "happen).", e);
    }
  }

  /** Generates a JSON representation of the {@code UnknownFieldSet}. */
  public static String unknownFieldsToJson(UnknownFieldSet fields) {
    try {
      StringBuilder result = new StringBuilder();
      printUnknownFields(fields, result);
      return result.toString();
    } catch (IOException e) {
      throw new RuntimeException("Writing to a StringBuilder threw an IOException (should never "
          + "happen).", e);
    }
  }
}
