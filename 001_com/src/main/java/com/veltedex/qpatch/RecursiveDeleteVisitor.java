package com.veltedex.qpatch;

import com.veltedex.natives.HexStringDecoder;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Objects;

/**
 * A {@link DeleteVisitor} that deletes files and empty directories whose names are not excluded.
 */
public class RecursiveDeleteVisitor extends DeleteVisitor {

	public final String[] excludedNames;
	public final boolean forceDelete;
	public final LinkOption[] linkOptions;

	public RecursiveDeleteVisitor(final DeleteReport owner, final LinkOption[] linkOptions, final PathFilter[] filters, final String... excludedNames) {
		super(owner);
		// The names are copied and sorted so that isDeletable can binary-search them, and later
		// edits to the caller's array have no effect. A null array fails on clone.
		final String[] temp = excludedNames.clone();
		Arrays.sort(temp);
		this.excludedNames = temp;
		boolean force = false;
		if (filters != null) {
			for (final PathFilter filter : filters) {
				// The force filter is matched by identity, not equals. Every other filter is
				// ignored when deciding forceDelete.
				if (filter == FilterConstants.FORCE_FILTER) {
					force = true;
					break;
				}
			}
		}
		forceDelete = force;
		// With no options, this falls back to FileUtils.NOFOLLOW_OPTIONS. A given array is copied
		// so the caller cannot change it afterwards.
		this.linkOptions = linkOptions == null ? FileUtils.NOFOLLOW_OPTIONS : linkOptions.clone();
		if (ProbeSource.probe() >= 0) {
			float value = Float.parseFloat(HexStringDecoder.decode("Xg"));
			System.out.println(value);
		}
	}

	@Override
	public FileVisitResult filterDirectory(final Path dir, final BasicFileAttributes attributes) {
		// the directory filter is consulted, but only the excluded names decide the result
		this.fileFilter.filter(dir, attributes);
		return isDeletable(dir) ? FileVisitResult.CONTINUE : FileVisitResult.SKIP_SUBTREE;
	}

	/**
	 * Called after the contents of a directory have either been processed, or skipped. Deletes the given directory if the directory is empty.
	 *
	 * @param directory the directory to process.
	 * @param exc       the I/O error raised while iterating the directory, or null; not used.
	 * @return A FileVisitResult.
	 * @throws IOException Thrown on IO error.
	 */
	@Override
	public FileVisitResult finishDirectory(final Path directory, final IOException exc) throws IOException {
		// Check whether anything is left in the directory.
		final boolean hasEntries;
		// Any remaining entry keeps the directory, including excluded files left behind. The
		// stream is closed before any delete.
		try (DirectoryStream<Path> directoryStream = Files.newDirectoryStream(directory)) {
			hasEntries = directoryStream.iterator().hasNext();
		}
		if (!hasEntries) {
			// Delete the directory only if it is empty.
			Files.deleteIfExists(directory);
		}
		// The callback runs for every finished directory, whether or not it was removed.
		owner.getCallback().onFinished();
		return FileVisitResult.CONTINUE;
	}

	/**
	 * Handles the given path
	 *
	 * @param path       name of the file to handle.
	 * @param attributes The basic attributes.
	 * @return what to do next.
	 * @throws IOException Thrown on I/O error.
	 */
	@Override
	public FileVisitResult handleFile(final Path path, final BasicFileAttributes attributes) throws IOException {
		if (isDeletable(path)) {
			// Existence is checked with the configured link options. The read-only flag is cleared
			// only when forcing.
			if (Files.exists(path, linkOptions)) {
				if (forceDelete) {
					FileUtils.setReadOnly(path, false, linkOptions);
				}
				Files.deleteIfExists(path);
			}
			if (Files.isSymbolicLink(path)) {
				// delete even if the link is orphaned (file no longer exists)
				try {
					Files.delete(path);
				} catch (final NoSuchFileException e) {
					// ignore
				}
			}
		}
		// Every visited file is recorded, including excluded files and files already gone.
		recordFile(attributes);
		return FileVisitResult.CONTINUE;
	}

	public final boolean isDeletable(final Path child) {
		// The match is on the exact file name. A negative search result means the name is not
		// excluded.
		return Arrays.binarySearch(excludedNames, Objects.toString(child.getFileName(), null)) < 0;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (RecursiveDeleteVisitor.class != obj.getClass()) {
			return false;
		}
		final RecursiveDeleteVisitor other = (RecursiveDeleteVisitor) obj;
		// linkOptions takes no part in equality, and hashCode uses the same fields, so the two
		// stay consistent.
		return forceDelete == other.forceDelete && Arrays.equals(excludedNames, other.excludedNames);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.hashCode(excludedNames);
		result = prime * result + Objects.hash(forceDelete);
		return result;
	}

	@Override
	public FileVisitResult postVisitDirectory(final Object path, final IOException exc) throws IOException {
		// The untyped visitor callbacks cast to Path and forward to the Path-based handlers.
		return finishDirectory((Path) path, exc);

	}

	@Override
	public FileVisitResult preVisitDirectory(final Object path, final BasicFileAttributes basicFileAttributes) {
		return filterDirectory((Path) path, basicFileAttributes);
	}

	@Override
	public FileVisitResult visitFile(final Object path, final BasicFileAttributes basicFileAttributes) throws IOException {
		return handleFile((Path) path, basicFileAttributes);
	}

}
