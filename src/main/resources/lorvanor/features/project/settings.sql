-- The projects, whose columns hold the schedule and time zone the scheduler runs on, and the settings store: a row per
-- project, setting key (as in legacy-settings, e.g. analysis-schedule) and time, with the value asked for, null for a reset.

-- name: create-projects-table!
CREATE TABLE IF NOT EXISTS projects (
  id BIGINT PRIMARY KEY,
  analysisplan VARCHAR(255),
  analysis_timezone VARCHAR(64)
)

-- name: create-project-settings-table!
CREATE TABLE IF NOT EXISTS project_settings (
  project_id BIGINT NOT NULL,
  setting VARCHAR(64) NOT NULL,
  setting_value VARCHAR(255),
  at TIMESTAMP WITH TIME ZONE NOT NULL,
  PRIMARY KEY (project_id, setting, at)
)

-- name: select-project
SELECT * FROM projects WHERE id = :id

-- name: insert-project-setting!
INSERT INTO project_settings (project_id, setting, setting_value, at) VALUES (:project_id, :setting, :setting_value, :at)

-- name: select-latest-project-settings
SELECT * FROM project_settings s
WHERE at = (SELECT MAX(at) FROM project_settings WHERE project_id = s.project_id AND setting = s.setting)
