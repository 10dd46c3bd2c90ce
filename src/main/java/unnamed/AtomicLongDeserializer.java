package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongDeserializer extends ConstantScalarSerializer {
   public AtomicLongDeserializer() {
      super(AtomicLong.class);
   }

   @Override
   public AtomicLong deserialize(b33 p, aj1 cxt) {
      // When p.I0() is true, the long is read directly. Otherwise _parseLong handles the value and
      // may return null, which is passed on.
      if (p.I0()) {
         return new AtomicLong(p.m0());
      }

      Long l = _parseLong(p, cxt, AtomicLong.class);
      if (l == null)
         return null;

      return new AtomicLong(l.longValue());
   }

   @Override
   public Object getEmptyValue(aj1 ctxt) {
      return new AtomicLong();
   }

   @Override
   public mi3 logicalType() {
      return mi3.Integer;
   }
}
