/*
 * Represents a shape that varies by view state, built from an XML selector resource. inflate opens
 * the resource and finds the root start tag. When that tag is a selector, it hands the parser to
 * inflateItems, which turns each item child into a ShapeModel plus a state spec and adds both to a
 * StateListBuilder, and the constructor then copies the builder's fields. isStateful reports
 * whether anything varies with state, and resolveShape builds the default-state model with
 * per-corner defaults applied.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.talribex.videoeditor.R;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListShape {
   public final int cornerCount;
   public final ShapeModel defaultShape;
   public final int[][] stateSpecs;
   public final ShapeModel[] shapes;
   public final ShapeStateList topLeft;
   public final ShapeStateList topRight;
   public final ShapeStateList bottomLeft;
   public final ShapeStateList bottomRight;

   public StateListShape(StateListBuilder builder) {
      super();
      this.cornerCount = builder.cornerCount;
      this.defaultShape = (ShapeModel) builder.defaultShape;
      this.stateSpecs = (int[][]) builder.stateSpecs;
      this.shapes = (ShapeModel[]) builder.shapes;
      this.topLeft = (ShapeStateList) builder.topLeft;
      this.topRight = (ShapeStateList) builder.topRight;
      this.bottomLeft = (ShapeStateList) builder.bottomLeft;
      this.bottomRight = (ShapeStateList) builder.bottomRight;
   }

   public static void inflateItems(StateListBuilder builder, Context context, XmlResourceParser parser, AttributeSet set, Resources.Theme theme) throws IOException, XmlPullParserException {
      // Depth of the selector's direct children; deeper tags are nested content and are skipped.
      int parentDepth = parser.getDepth() + 1;

      while(true) {
         while(true) {
            int type = parser.next();
            if (type != 1) {
               int depth = parser.getDepth();
               // Returns at END_DOCUMENT (1) or at an END_TAG (3) shallower than the items, which
               // is the selector's own closing tag; anything else is examined.
               if (depth >= parentDepth || type != 3) {
                  // Only START_TAG (2) elements named item at child depth produce a state entry.
                  if (type == 2 && depth <= parentDepth && parser.getName().equals("item")) {
                     Resources res = context.getResources();
                     int[] attrs = StyleableAttrs.attrsBadge;

                     ShapeModel model;
                     TypedArray attrsArr;
                     if (theme == null) {
                        attrsArr = res.obtainAttributes(set, attrs);
                     } else {
                        attrsArr = theme.obtainStyledAttributes(set, attrs, 0, 0);
                     }

                     // The first two entries of the obtained attributes give resource ids (0 when
                     // absent) used to create the item's ShapeModel; the array is recycled right
                     // after, since it is not read again.
                     model = ShapeModel.create(context, attrsArr.getResourceId(0, 0), attrsArr.getResourceId(1, 0), new ShapeLookup(0)).build();
                     attrsArr.recycle();
                     int attrCount = set.getAttributeCount();
                     int[] stateSpecs = new int[attrCount];
                     int j = 0;

                     // Collect the state attributes, negated when set to false
                     for(int i = 0; i < attrCount; ++i) {
                        int attr = set.getAttributeNameResource(i);
                        // The two shape attributes are skipped, so for an item with
                        // shapeAppearance and state_checked="false" the spec becomes just the
                        // negated checked id.
                        if (attr != R.attr.shapeAppearance && attr != R.attr.shapeAppearanceOverlay) {
                           int nextIndex = j + 1;
                           if (!set.getAttributeBooleanValue(i, false)) {
                              attr = -attr;
                           }

                           stateSpecs[j] = attr;
                           j = nextIndex;
                        }
                     }

                     // Cuts the array to the j entries actually filled, dropping slots left by
                     // skipped attributes.
                     stateSpecs = StateSet.trimStateSet(stateSpecs, j);
                     builder.addState(stateSpecs, model);
                  }
                  continue;
               }
            }

            return;
         }
      }
   }

   public static StateListShape inflate(Context context, TypedArray typedArray, int key) {
      int resourceId = typedArray.getResourceId(key, 0);
      // Only a resource of type xml is parsed; a zero id or any other type yields null.
      if (resourceId != 0 && Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
         StateListShape result = null;
         StateListBuilder builder = new StateListBuilder(1);
         builder.reset();

         try {
            XmlResourceParser parser = context.getResources().getXml(resourceId);

            try {
               AttributeSet attrs = Xml.asAttributeSet(parser);

               while(true) {
                  int type = parser.next();
                  // Skips to the first START_TAG (2); reaching END_DOCUMENT (1) first means an
                  // empty document and throws.
                  if (type == 2 || type == 1) {
                     if (type == 2) {
                        String name = parser.getName();
                        // A root other than selector is ignored, leaving nothing added to the
                        // builder.
                        if (name.equals("selector")) {
                           inflateItems(builder, context, parser, attrs, context.getTheme());
                        }
                        break;
                     }

                     throw new XmlPullParserException("No start tag found");
                  }
               }
            } catch (Throwable error) {
               // Closes the parser before rethrowing, keeping any close failure as a suppressed
               // exception.
               if (parser != null) {
                  try {
                     parser.close();
                  } catch (Throwable suppressed) {
                     error.addSuppressed(suppressed);
                  }
               }

               throw error;
            }

            parser.close();
         } catch (XmlPullParserException | IOException | Resources.NotFoundException ex) {
            // Parsing or lookup failures discard partial entries; other throwables propagate to
            // the caller.
            builder.reset();
         }

         // A zero cornerCount gives null rather than an instance.
         if (builder.cornerCount != 0) {
            result = new StateListShape(builder);
         }

         return result;
      }
      return null;
   }

   /**
    * True when cornerCount exceeds 1 or any non-null corner list holds more than one entry; null
    * corners count as not stateful.
    */
   public final boolean isStateful() {
      if (this.cornerCount > 1) {
         return true;
      }

      ShapeStateList stateList = this.topLeft;
      if (stateList != null && stateList.size > 1) {
         return true;
      }
      stateList = this.topRight;
      if (stateList != null && stateList.size > 1) {
         return true;
      }
      stateList = this.bottomLeft;
      if (stateList != null && stateList.size > 1) {
         return true;
      }
      stateList = this.bottomRight;
      if (stateList != null && stateList.size > 1) {
         return true;
      }
      return false;
   }

   /**
    * Returns defaultShape itself when no corner list exists; otherwise copies it into a builder
    * and replaces each corner that has a list with that list's defaultValue, leaving the other
    * corners unchanged.
    */
   public final ShapeModel resolveShape() {
      ShapeModel shapeAppearanceModel = this.defaultShape;

      ShapeStateList topLeftStateList = this.topLeft;
      ShapeStateList topRightStateList = this.topRight;
      ShapeStateList bottomLeftStateList = this.bottomLeft;
      ShapeStateList bottomRightStateList = this.bottomRight;

      if (topLeftStateList != null || topRightStateList != null || bottomLeftStateList != null || bottomRightStateList != null) {
         ShapeModelBuilder builder = new ShapeModelBuilder(shapeAppearanceModel);
         if (topLeftStateList != null) {
            builder.topLeft = topLeftStateList.defaultValue;
         }

         if (topRightStateList != null) {
            builder.topRight = topRightStateList.defaultValue;
         }

         if (bottomLeftStateList != null) {
            builder.bottomLeft = bottomLeftStateList.defaultValue;
         }

         if (bottomRightStateList != null) {
            builder.bottomRight = bottomRightStateList.defaultValue;
         }

         shapeAppearanceModel = builder.build();
      }

      return shapeAppearanceModel;
   }
}
