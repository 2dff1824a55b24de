package app.animation.parse;

import java.io.EOFException;

class MaskParser {

  static f2.h_2 parseMask(j2.c_2 reader, y1.h_2 composition)
      throws EOFException {
    // Any key missing from the object leaves its value null, or false for inverted, and that value
    // goes into the mask as is.
    f2.h_2.a_2 maskMode = null;

    e2.h_2 maskPath = null;
    e2.d_2 opacity = null;
    boolean inverted = false;

    reader.g();
    while (reader.q()) {
      String name = reader.Z();
      switch (name) {
        case "inv":
          inverted = reader.K();
          break;
        case "mode":
          String modeName = reader.b0();
          switch (modeName) {
            case "a":
              maskMode = f2.h_2.a_2.MASK_MODE_ADD;
              break;
            case "s":
              maskMode = f2.h_2.a_2.MASK_MODE_SUBTRACT;
              break;
            case "n":
              maskMode = f2.h_2.a_2.MASK_MODE_NONE;
              break;
            case "i":
              // Intersect is kept as its own mode; the warning goes to the composition rather than
              // the log.
              composition.a("Animation contains intersect masks. They are not supported but will be treated" +
                  " like add masks.");
              maskMode = f2.h_2.a_2.MASK_MODE_INTERSECT;
              break;
            default:
              // Any other mode letter is logged and mapped to add, so a present mode key never
              // leaves the mode null.
              k2.d_2.c("Unknown mask mode " + modeName + ". Defaulting to Add.");
              maskMode = f2.h_2.a_2.MASK_MODE_ADD;
          }
          break;
        case "pt":
          maskPath = d_2.k(reader, composition);
          break;
        case "o":
          opacity = d_2.h(reader, composition);
          break;
        default:
          reader.z0();
      }
    }
    reader.o();
    return new f2.h_2(maskMode, maskPath, opacity, inverted);
  }
}
