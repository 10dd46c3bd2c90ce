package unnamed;

interface Callback {
    void handle(ge5 source, l96 target);
}
