/*
 * Chooses and implements Jackson serializers that write a value as a JSON object field name rather
 * than as a value. findEnumSerializer and findBasicSerializer pick a serializer from the declared
 * class. TypeSwitchSerializer then branches on an integer type code, while DynamicSerializer
 * defers the choice to each value's runtime class and caches what it finds. The writing
 * serializers emit through writeFieldName or writeFieldId.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;
import com.fasterxml.jackson.databind.ser.impl.UnknownSerializer;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.util.ClassUtil;
import com.fasterxml.jackson.databind.util.EnumValues;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public abstract class Serializers {
   /**
    * Shared instances; stringSerializer is returned for the String type by findBasicSerializer.
    */
   protected static final JsonSerializer unknownSerializer = new UnknownSerializer();
   protected static final JsonSerializer stringSerializer = new StringSerializer();

   /**
    * Enum.class itself gets a per-value dynamic serializer. A type that ClassUtil.isEnumType accepts gets
    * precomputed names. Everything else, including null, is written with toString.
    */
   public static JsonSerializer findEnumSerializer(SerializationConfig config, Class type) {
      if (type != null) {
         if (type == Enum.class) {
            return new DynamicSerializer();
         }

         if (ClassUtil.isEnumType(type)) {
            return EnumSerializer.construct(type, EnumValues.constructFromName(config, type));
         }
      }

      return new TypeSwitchSerializer(8, type);
   }

   /**
    * Primitives are first mapped to their wrappers, so int and Integer both get type code 5. Other
    * Number types such as Double fall to code 8 and are written with toString. A type with no
    * match returns null unless requireFallbackSerializer asks for the toString fallback. Null or
    * Object gets a DynamicSerializer that decides per value.
    */
   public static JsonSerializer findBasicSerializer(SerializationConfig config, Class rawType, boolean requireFallbackSerializer) {
      Class cl = rawType;
      if (rawType != null && rawType != Object.class) {
         if (rawType == String.class) {
            return stringSerializer;
         }

         if (cl.isPrimitive()) {
            cl = ClassUtil.wrapperType(rawType);
         }

         if (cl == Integer.class) {
            return new TypeSwitchSerializer(5, cl);
         }

         if (cl == Long.class) {
            return new TypeSwitchSerializer(6, cl);
         }

         if (!cl.isPrimitive() && !Number.class.isAssignableFrom(cl)) {
            if (cl == Class.class) {
               return new TypeSwitchSerializer(3, cl);
            }

            if (Date.class.isAssignableFrom(cl)) {
               return new TypeSwitchSerializer(1, cl);
            }

            if (Calendar.class.isAssignableFrom(cl)) {
               return new TypeSwitchSerializer(2, cl);
            }

            if (cl == UUID.class) {
               return new TypeSwitchSerializer(8, cl);
            }

            if (cl == byte[].class) {
               return new TypeSwitchSerializer(7, cl);
            }

            return requireFallbackSerializer ? new TypeSwitchSerializer(8, cl) : null;
         }

         return new TypeSwitchSerializer(8, cl);
      }

      return new DynamicSerializer();
   }

   // typeId: 1 Date, 2 Calendar, 3 Class, 4 Enum, 5 Integer, 6 Long, 7 byte[], otherwise toString()
   public static class TypeSwitchSerializer extends StdSerializer {
      protected final int typeId;

      public TypeSwitchSerializer(int id, Class type) {
         super(type, false);
         this.typeId = id;
      }

      @Override
      public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
         // Example: a Calendar key takes case 2 and is passed on as its epoch milliseconds, so it
         // goes through the same provider date-key handling as a Date key.
         switch(this.typeId) {
         case 1:
            provider.defaultSerializeDateKey((Date)value, gen);
            return;
         case 2:
            provider.defaultSerializeDateKey(((Calendar)value).getTimeInMillis(), gen);
            return;
         case 3:
            gen.writeFieldName(((Class)value).getName());
            return;
         case 4:
            Enum en;
            boolean wasAdded;
            // The toString setting takes precedence over the index setting; with neither enabled,
            // the enum constant's name is written.
            if (provider.isEnabled(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)) {
               gen.writeFieldName(value.toString());
               return;
            }

            en = (Enum)value;
            wasAdded = provider.isEnabled(SerializationFeature.WRITE_ENUM_KEYS_USING_INDEX);
            if (wasAdded) {
               gen.writeFieldName(String.valueOf(en.ordinal()));
            } else {
               gen.writeFieldName(en.name());
            }

            return;
         case 5:
         case 6:
            // Integer and Long keys are written as a numeric field id rather than as text.
            gen.writeFieldId(((Number)value).longValue());
            return;
         case 7:
            // byte[] keys become Base64 text, using the variant configured on the serialization
            // config.
            gen.writeFieldName(provider.getConfig().getBase64Variant().encode((byte[])value));
            return;
         default:
            gen.writeFieldName(value.toString());
         }
      }
   }

   public static class DynamicSerializer extends StdSerializer {
      /**
       * Maps runtime classes to serializers; it is replaced rather than mutated as new classes are
       * resolved, and it is transient, so it is left out when this object itself is serialized.
       */
      protected transient PropertySerializerMap serializerCache;

      public DynamicSerializer() {
         super(String.class, false);
         this.serializerCache = PropertySerializerMap.emptyForProperties();
      }

      @Override
      public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
         // value must not be null, since its runtime class is read here.
         Class cls = value.getClass();

         PropertySerializerMap cache = this.serializerCache;
         JsonSerializer serializer = cache.serializerFor(cls);
         if (serializer == null) {
            serializer = this.resolveSerializer(cache, cls, provider);
         }

         serializer.serialize(value, gen, provider);
      }

      /**
       * Object itself is given the toString serializer directly. Any other class is looked up as a
       * key serializer through the provider, and the possibly grown map is stored back, so the
       * next value of that class hits the cache.
       */
      protected JsonSerializer resolveSerializer(PropertySerializerMap serializerCache, Class cls, SerializerProvider provider) throws JsonMappingException {
         PropertySerializerMap.SerializerAndMapResult res;
         JsonSerializer serializer;
         if (cls == Object.class) {
            serializer = new TypeSwitchSerializer(8, cls);
            this.serializerCache = serializerCache.newWith(cls, serializer);
            return serializer;
         } else {
            res = serializerCache.findAndAddKeySerializer(cls, provider, null);
            PropertySerializerMap map = res.map;
            if (serializerCache != map) {
               this.serializerCache = map;
            }

            return res.serializer;
         }
      }
   }

   public static class StringSerializer extends StdSerializer {
      public StringSerializer() {
         super(String.class, false);
      }

      @Override
      public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
         gen.writeFieldName((String)value);
      }
   }

   public static class EnumSerializer extends StdSerializer {
      protected final EnumValues enumNames;

      protected EnumSerializer(Class enumType, EnumValues nameMap) {
         super(enumType, false);
         this.enumNames = nameMap;
      }

      public static EnumSerializer construct(Class enumType, EnumValues nameMap) {
         return new EnumSerializer(enumType, nameMap);
      }

      /**
       * Same precedence as type code 4, but the default text comes from the EnumValues built for
       * the type instead of Enum.name.
       */
      @Override
      public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
         Enum en;
         if (provider.isEnabled(SerializationFeature.WRITE_ENUMS_USING_TO_STRING)) {
            gen.writeFieldName(value.toString());
         } else {
            en = (Enum)value;
            if (provider.isEnabled(SerializationFeature.WRITE_ENUM_KEYS_USING_INDEX)) {
               gen.writeFieldName(String.valueOf(en.ordinal()));
            } else {
               gen.writeFieldName(this.enumNames.serializedValueFor(en));
            }
         }

      }
   }
}
