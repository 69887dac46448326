package app.media;

/**
 * Collects the state specs of a shape selector and the shape of each, in the order read; the
 * first item, or a later one with an empty spec, is the default shape.
 */
public final class StateListBuilder {
    public final int kind;
    public int cornerCount;
    public ShapeModel defaultShape;
    public int[][] stateSpecs;
    public ShapeModel[] shapes;
    public ShapeStateList topLeft;
    public ShapeStateList topRight;
    public ShapeStateList bottomLeft;
    public ShapeStateList bottomRight;

    public StateListBuilder(int kind) {
        this.kind = kind;
    }

    public final void reset() {
        this.cornerCount = 0;
        this.defaultShape = new ShapeModel(0);
        this.stateSpecs = new int[10][];
        this.shapes = new ShapeModel[10];
    }

    public final void addState(int[] stateSpec, ShapeModel shape) {
        int count = this.cornerCount;
        if (count == 0 || stateSpec.length == 0) {
            this.defaultShape = shape;
        }
        if (count >= this.stateSpecs.length) {
            int[][] newStateSpecs = new int[count + 10][];
            System.arraycopy(this.stateSpecs, 0, newStateSpecs, 0, count);
            this.stateSpecs = newStateSpecs;
            ShapeModel[] newShapes = new ShapeModel[count + 10];
            System.arraycopy(this.shapes, 0, newShapes, 0, count);
            this.shapes = newShapes;
        }
        this.stateSpecs[count] = stateSpec;
        this.shapes[count] = shape;
        this.cornerCount = count + 1;
    }
}
