package app.animation.parse;

import java.io.EOFException;

class ShapeContentParser {

  static b2.i_2 parseShapeContent(j2.c_2 reader, y1.h_2 composition) throws EOFException {
    // The value counts as animated only when it starts with an object token.
    boolean isAnimated = reader.o0() == j2.c_2.b_2.BEGIN_OBJECT;
    l2.a_2 shapes = t_2.c(reader, composition, k2.h_2.e(), a0_2.a, isAnimated, false);
    return new b2.i_2(composition, shapes);
  }
}
