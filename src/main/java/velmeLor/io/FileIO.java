/*
 * Contract for loaders that read the file at a path into a genome and report success as a boolean.
 */
package velmeLor.io;

import velmeLor.genome.Genome;

public interface FileIO {
	boolean readFile(String path, Genome genome);
}
