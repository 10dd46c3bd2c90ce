package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class FeatureProviders {
    /**
     * Each provider is added only when its static check returns true. The list keeps the order of
     * these checks and is empty when none pass.
     */
    static List load() {
        ArrayList arrayList = new ArrayList();
        if (mp2.a()) {
            arrayList.add(new mp2());
        }
        if (c12.c()) {
            arrayList.add(new c12());
        }
        if (t54.b()) {
            arrayList.add(new t54());
        }
        if (px1.l()) {
            arrayList.add(new px1());
        }
        if (f01.a()) {
            arrayList.add(new f01());
        }
        if (um4.a()) {
            arrayList.add(new um4());
        }
        if (es5.a()) {
            arrayList.add(new es5());
        }
        if (f12.g()) {
            arrayList.add(new f12());
        }
        if (s42.a()) {
            arrayList.add(new s42());
        }
        if (w45.b()) {
            arrayList.add(new w45());
        }
        if (s26.a()) {
            arrayList.add(new s26());
        }
        if (qg0.a()) {
            arrayList.add(new qg0());
        }
        if (t66.a()) {
            arrayList.add(new t66());
        }
        return arrayList;
    }
}
