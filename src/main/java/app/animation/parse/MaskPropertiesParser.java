package app.animation.parse;

import java.io.EOFException;

class MaskPropertiesParser {

  /**
   * The switch cases use each key's position here: 0 is name, 1 is mode, 2 is hidden. Reordering
   * the list changes which field is set.
   */
  private static final j2.c_2.a_2 MASK_KEYS =
      j2.c_2.a_2.a("nm", "mm", "hd");

  static f2.i_2 parseMaskProperties(
      j2.c_2 reader) throws EOFException {
    String maskName = null;
    f2.i_2.a_2 maskMode = null;
    boolean hidden = false;

    while (reader.q()) {
      switch (reader.r0(MASK_KEYS)) {
        case 0:
          maskName = reader.b0();
          break;
        case 1:
          maskMode = f2.i_2.a_2.d(reader.P());
          break;
        case 2:
          hidden = reader.K();
          break;
        default:
          // Unknown key: skip it
          reader.s0();
          reader.z0();
      }
    }

    // Absent keys leave the name and mode null and hidden false.
    return new f2.i_2(maskName, maskMode, hidden);
  }
}
