/*
 * Renders a message as indented text by reflecting over its declared accessor methods.
 * printToString writes a header line and calls printFields, which collects the class's set, has
 * and get methods, decides which fields are present and hands each one to printField. printField
 * formats strings, bytes, scalars, nested messages and map entries, going back through printFields
 * for nested messages with the indent raised by two. Unknown fields are appended after the known
 * ones.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

abstract class TextFormatPrinter {
   private static final char[] SPACES = new char[80];

   static {
      Arrays.fill(SPACES, ' ');
   }

   /**
    * Appends count spaces in chunks of at most 80: a count of 100 appends 80 then 20, and zero or
    * a negative count appends nothing.
    */
   private static void appendIndent(int count, StringBuilder builder) {
      while(count > 0) {
         int length = count;
         if (count > SPACES.length) {
            length = SPACES.length;
         }

         builder.append(SPACES, 0, length);
         count -= length;
      }

   }

   /**
    * Defaults are false, 0, 0.0, "", ImmutableBytes.m, an enum at ordinal 0, or the message's own default
    * instance, compared by identity. Float and Double use equals, so -0.0 is not treated as a
    * default. Any other type counts as non-default.
    */
   private static boolean isDefaultValue(Object value) {
      boolean result = false;
      if (value instanceof Boolean) {
         result = value.equals(false);
      } else if (value instanceof Integer) {
         result = value.equals(0);
      } else if (value instanceof Float) {
         result = value.equals(0.0F);
      } else if (value instanceof Double) {
         result = value.equals(0.0D);
      } else if (value instanceof String) {
         result = value.equals("");
      } else if (value instanceof ImmutableBytes) {
         result = value.equals(ImmutableBytes.m);
      } else {
         if (value instanceof ProtoMessage) {
            boolean isDefaultInstance = false;
            if (value == ((ProtoMessage)value).defaultInstance()) {
               isDefaultInstance = true;
            }

            return isDefaultInstance;
         }

         if (value instanceof Enum) {
            result = ((Enum)value).ordinal() == 0;
         }
      }
      return result;
   }

   /**
    * Lowercases the first character and puts an underscore before every later uppercase character:
    * FooBar becomes foo_bar, and consecutive capitals each get one, so URLPath becomes u_r_l_path.
    */
   private static String toSnakeCase(String name) {
      if (name.isEmpty()) {
         return name;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(Character.toLowerCase(name.charAt(0)));

         for(int i = 1; i < name.length(); ++i) {
            char ch = name.charAt(i);
            if (Character.isUpperCase(ch)) {
               builder.append("_");
            }

            builder.append(Character.toLowerCase(ch));
         }

         return builder.toString();
      }
   }

   /**
    * Each field starts with a newline and its indent, so output never ends in a newline; for
    * example, name Count, value 5 and indent 2 give a new line of two spaces followed by count: 5.
    */
   static void printField(StringBuilder builder, int indent, String name, Object value) {
      // List elements, and the map entries below, are each printed as a repeated field under the
      // same name, so a three-element list yields three entries.
      if (value instanceof List) {
         Iterator iterator = ((List)value).iterator();

         while(iterator.hasNext()) {
            printField(builder, indent, name, iterator.next());
         }

      } else {
         if (value instanceof Map) {
            Iterator iterator = ((Map)value).entrySet().iterator();

            while(iterator.hasNext()) {
               printField(builder, indent, name, iterator.next());
            }
         } else {
            builder.append('\n');
            appendIndent(indent, builder);
            builder.append(toSnakeCase(name));
            if (value instanceof String) {
               builder.append(": \"");
               builder.append(TextEscaper.escapeText((String)value));
               builder.append('"');
            } else if (value instanceof ImmutableBytes) {
               builder.append(": \"");
               builder.append(TextEscaper.escapeBytes((ImmutableBytes)value));
               builder.append('"');
            } else {
               if (value instanceof GeneratedMessage) {
                  builder.append(" {");
                  printFields((GeneratedMessage)value, builder, indent + 2);
                  builder.append("\n");
                  appendIndent(indent, builder);
                  builder.append("}");
               } else if (value instanceof Entry) {
                  builder.append(" {");
                  Entry entry = (Entry)value;
                  printField(builder, indent + 2, "key", entry.getKey());
                  printField(builder, indent + 2, "value", entry.getValue());
                  builder.append("\n");
                  appendIndent(indent, builder);
                  builder.append("}");
               } else {
                  builder.append(": ");
                  builder.append(value);
               }
            }

         }
      }
   }

   // Walks the message's accessor methods reflectively and prints every field that is set
   private static void printFields(ProtoMessage message, StringBuilder builder, int indent) {
      // Setters are recorded only by name, to decide later which getters count as fields; getters
      // sit in a TreeMap, so fields print in alphabetical order of getter name.
      Set setters = new HashSet();
      Map hasMethods = new HashMap();
      Map getters = new TreeMap();
      Method[] methods = message.getClass().getDeclaredMethods();
      int count = methods.length;

      for(int i = 0; i < count; ++i) {
         Method method = methods[i];
         if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
            // Setter names are kept whatever their visibility or parameters, while any other
            // method must be public and take no arguments to count as a has or get method.
            if (method.getName().startsWith("set")) {
               setters.add(method.getName());
            } else if (!Modifier.isPublic(method.getModifiers()) || method.getParameterTypes().length != 0) {
               continue;
            }

            if (method.getName().startsWith("has")) {
               hasMethods.put(method.getName(), method);
            } else if (method.getName().startsWith("get")) {
               getters.put(method.getName(), method);
            }
         }
      }

      Iterator iterator = getters.entrySet().iterator();
      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         String fieldName = ((String)entry.getKey()).substring(3);
         Method getter;
         // A getter such as getItemsList whose return type is exactly List prints as the repeated
         // field items, with the List suffix removed; OrBuilderList getters and a bare getList are
         // excluded.
         if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
            getter = (Method)entry.getValue();
            if (getter != null && getter.getReturnType().equals(List.class)) {
               printField(builder, indent, fieldName.substring(0, fieldName.length() - 4), GeneratedMessage.z(getter, message));
               continue;
            }
         }

         // Map getters need exactly Map as their return type and no Deprecated annotation;
         // getTagsMap prints under the name tags.
         if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
            getter = (Method)entry.getValue();
            if (getter != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
               printField(builder, indent, fieldName.substring(0, fieldName.length() - 3), GeneratedMessage.z(getter, message));
               continue;
            }
         }

         // A plain field needs a matching setter, and a getXBytes getter is skipped when getX also
         // exists, so the same field is not printed twice.
         if (setters.contains("set" + fieldName)) {
            if (!fieldName.endsWith("Bytes") || !getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5))) {
               Method valueGetter = (Method)getters.get("get" + fieldName);
               Method hasMethod = (Method)hasMethods.get("has" + fieldName);
               if (valueGetter != null) {
                  Object fieldValue = GeneratedMessage.z(valueGetter, message);
                  // Without a has method, a field prints only when its value is non-default; with
                  // one, it prints whenever GeneratedMessage.z on the has method yields true, even
                  // for a default value.
                  if (hasMethod == null) {
                     if (!isDefaultValue(fieldValue)) {
                        printField(builder, indent, fieldName, fieldValue);
                     }
                  } else if ((Boolean)GeneratedMessage.z(hasMethod, message)) {
                     printField(builder, indent, fieldName, fieldValue);
                  }
               }
            }
         }
      }
      // This cast requires every message reaching this method to be a GeneratedMessage; any other
      // ProtoMessage throws ClassCastException here after its fields have been printed.
      UnknownFieldSet unknownFields = ((GeneratedMessage)message).unknownFields;
      if (unknownFields != null) {
         unknownFields.m(builder, indent);
      }
   }

   /**
    * The output starts with "# " and the header, and each field follows on its own line, so header
    * Foo with one field bar equal to 1 gives "# Foo" and then "bar: 1".
    */
   static String printToString(ProtoMessage message, String header) {
      StringBuilder builder = new StringBuilder();
      builder.append("# ");
      builder.append(header);
      printFields(message, builder, 0);
      return builder.toString();
   }
}
