package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.type.LogicalType;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongDeserializer extends ConstantScalarSerializer {
   public AtomicLongDeserializer() {
      super(AtomicLong.class);
   }

   @Override
   public AtomicLong deserialize(JsonParser p, DeserializationContext cxt) throws IOException {
      // When p.isExpectedNumberIntToken() is true, the long is read directly. Otherwise _parseLong handles the value and
      // may return null, which is passed on.
      if (p.isExpectedNumberIntToken()) {
         return new AtomicLong(p.getLongValue());
      }

      Long l = _parseLong(p, cxt, AtomicLong.class);
      if (l == null)
         return null;

      return new AtomicLong(l.longValue());
   }

   @Override
   public Object getEmptyValue(DeserializationContext ctxt) {
      return new AtomicLong();
   }

   @Override
   public LogicalType logicalType() {
      return LogicalType.Integer;
   }
}
