/*
 * Checks JsonIdRevFormat, which prints and parses protobuf messages as JSON with the id and rev
 * fields named _id and _rev. The Doc descriptor is built at runtime from a FileDescriptorProto
 * with three optional string fields, so DynamicMessage can build messages without generated
 * classes. The message helper fills all three fields.
 */
package unnamed

import com.google.protobuf.DescriptorProtos.DescriptorProto
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto
import com.google.protobuf.DescriptorProtos.FileDescriptorProto
import com.google.protobuf.Descriptors
import com.google.protobuf.DynamicMessage
import com.google.protobuf.UnknownFieldSet
import com.googlecode.protobuf.format.JsonFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Protobuf JSON printing and parsing with the "_id"/"_rev" names of JsonIdRevFormat. */
class ProtobufFormatLikeTest {
    private val doc: Descriptors.Descriptor = run {
        fun field(name: String, number: Int) = FieldDescriptorProto.newBuilder().setName(name).setNumber(number)
            .setType(FieldDescriptorProto.Type.TYPE_STRING).setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL)
        val file = FileDescriptorProto.newBuilder().setName("doc.proto").addMessageType(
            DescriptorProto.newBuilder().setName("Doc").addField(field("id", 1)).addField(field("rev", 2)).addField(field("name", 3))
        ).build()
        // buildFrom needs no dependencies because the file uses only string fields.
        Descriptors.FileDescriptor.buildFrom(file, arrayOf()).findMessageTypeByName("Doc")
    }

    private fun message(id: String, rev: String, name: String) = DynamicMessage.newBuilder(doc)
        .setField(doc.findFieldByName("id"), id).setField(doc.findFieldByName("rev"), rev)
        .setField(doc.findFieldByName("name"), name).build()

    @Test
    fun printsIdAndRevUnderscoredAndReadsThemBack() {
        val json = JsonIdRevFormat.messageToJson(message("d1", "r2", "n"))
        // The json string is the assertion message, so a failure shows the printed text.
        assertTrue(json, json.contains("\"_id\": \"d1\"") && json.contains("\"_rev\": \"r2\"") && json.contains("\"name\": \"n\""))

        val builder = DynamicMessage.newBuilder(doc)
        JsonIdRevFormat.parseCharSequence(json, builder)
        // Parsing back into an empty builder must give a message equal to the original, so _id and
        // _rev map back to id and rev.
        assertEquals(message("d1", "r2", "n"), builder.build())

        // the plain format keeps the proto names
        assertTrue(JsonFormat.printToString(message("d1", "r2", "n")).contains("\"id\": \"d1\""))
    }

    @Test
    fun readsFromAReadableAndRejectsBrokenInput() {
        val builder = DynamicMessage.newBuilder(doc)
        // mergeReadable reads from a Reader and merges the fields it finds into the builder.
        JsonIdRevFormat.mergeReadable(java.io.StringReader("{\"_id\": \"x\"}"), builder)
        assertEquals("x", builder.build().getField(doc.findFieldByName("id")))
        // Input that lacks its opening brace raises ParseException.
        assertTrue(runCatching { JsonIdRevFormat.parseCharSequence("\"_id\": \"x\"}", DynamicMessage.newBuilder(doc)) }
            .exceptionOrNull() is JsonFormat.ParseException)
    }

    @Test
    fun printsUnknownFields() {
        val unknown = UnknownFieldSet.newBuilder()
            .addField(7, UnknownFieldSet.Field.newBuilder().addVarint(5).build()).build()
        // An unknown field prints under its number as the key, with its varint values in a list.
        assertEquals("{\"7\": [5]}", JsonIdRevFormat.unknownFieldsToJson(unknown))
    }
}
