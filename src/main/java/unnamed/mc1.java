package unnamed;

public interface mc1 extends ListenableFuture {
}
